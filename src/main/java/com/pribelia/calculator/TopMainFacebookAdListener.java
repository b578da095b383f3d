/*
 * Facebook native ad listener for TopMain. A loaded ad is rendered at HEIGHT_120 into adContainer,
 * and any error switches to TopMain's AdMob ad.
 */
package com.pribelia.calculator;

import com.facebook.ads.NativeAdView;

class TopMainFacebookAdListener implements com.facebook.ads.AdListener {
    final TopMain topMain;

    TopMainFacebookAdListener(TopMain activity){
        topMain = activity;
    }

    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Adds the view without clearing the container first.
        topMain.adContainer.addView(NativeAdView.render(topMain, topMain.facebookAd, NativeAdView.Type.HEIGHT_120));
    }

    /**
     * Falls back to the AdMob ad.
     */
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        topMain.loadAdmobAd();
    }

    /**
     * Clicks and impressions need no handling here.
     */
    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
