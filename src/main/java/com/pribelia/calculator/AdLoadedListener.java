/*
 * Once the AdMob banner has loaded, empties the activity's ad container and adds the activity's
 * adView, replacing whatever was shown there.
 */
package com.pribelia.calculator;

class AdLoadedListener extends com.google.android.gms.ads.AdListener {
    final AgeCaculator calculator;

    AdLoadedListener(AgeCaculator calculator){
        this.calculator = calculator;
    }

    public void onAdLoaded() {
        super.onAdLoaded();
        /* show ad */
        calculator.adContainer.removeAllViews();
        calculator.adContainer.addView(calculator.adView);
    }
}
