/*
 * Listener for the Facebook native ad shown as the activity's banner; an error calls
 * onFacebookBannerError.
 */
package com.pribelia.calculator;

import android.view.View;

import com.facebook.ads.NativeAdView;

class FacebookBannerListener implements com.facebook.ads.AdListener {
    final AgeCaculator calculator;

    FacebookBannerListener(AgeCaculator activity){
        calculator = activity;
    }

    public void onAdLoaded(com.facebook.ads.Ad ad) {
        // Renders the activity's nativeAd field rather than the ad argument, using the HEIGHT_120
        // template, and appends the view without clearing the container first.
        View adView = NativeAdView.render(calculator, calculator.nativeAd, NativeAdView.Type.HEIGHT_120);
        calculator.adContainer.addView(adView);
    }

    /**
     * Forwards to onFacebookBannerError; onAdClicked and onLoggingImpression do nothing.
     */
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        calculator.onFacebookBannerError();
    }

    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }
}
