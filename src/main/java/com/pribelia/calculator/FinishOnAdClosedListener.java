/*
 * Finishes the calculator activity when the user closes the AdMob ad this listener is attached to.
 */
package com.pribelia.calculator;

class FinishOnAdClosedListener extends com.google.android.gms.ads.AdListener {
    final AgeCaculator calculator;

    FinishOnAdClosedListener(AgeCaculator activity){
        calculator = activity;
    }

    public void onAdClosed() {
        super.onAdClosed();
        calculator.finish();
    }
}
