/*
 * AdMob listener that moves topMain.adView into adContainer once its ad has loaded.
 */
package com.pribelia.calculator;

class TopMainAdListener extends com.google.android.gms.ads.AdListener {
    final TopMain topMain;

    TopMainAdListener(TopMain activity){
        topMain = activity;
    }

    /**
     * The container is cleared first, so it only ever holds adView after this runs.
     */
    public void onAdLoaded() {
        // Calls the base handler before changing the container.
        super.onAdLoaded();
        topMain.adContainer.removeAllViews();
        topMain.adContainer.addView(topMain.adView);
    }
}
