/*
 * Listener for a Facebook interstitial ad, holding the activity given at construction. An error
 * reported by the SDK is passed on as a call to the activity's onFacebookInterstitialError, with
 * no details of the ad or the error.
 */
package com.pribelia.calculator;

import com.facebook.ads.InterstitialAdListener;

class FacebookAdErrorListener implements InterstitialAdListener {
    final AgeCaculator calculator;

    FacebookAdErrorListener(AgeCaculator activity){
        calculator = activity;
    }

    public void onAdLoaded(com.facebook.ads.Ad ad) {

    }

    /**
     * Only onError forwards to the activity; every other callback does nothing.
     */
    public void onError(com.facebook.ads.Ad ad, com.facebook.ads.AdError adError) {
        calculator.onFacebookInterstitialError();
    }

    public void onAdClicked(com.facebook.ads.Ad ad) {

    }

    public void onLoggingImpression(com.facebook.ads.Ad ad) {

    }

    public void onInterstitialDisplayed(com.facebook.ads.Ad ad) {

    }

    public void onInterstitialDismissed(com.facebook.ads.Ad ad) {

    }
}
