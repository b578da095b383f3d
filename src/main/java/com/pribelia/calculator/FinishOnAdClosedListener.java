package com.pribelia.calculator;

class FinishOnAdClosedListener extends com.google.android.gms.ads.a_2 {
    final AgeCaculator calculator;

    FinishOnAdClosedListener(AgeCaculator activity){
        calculator = activity;
    }

    /**
     * Calls super first, then finishes the activity.
     */
    public void c() {
        super.c();
        calculator.finish();
    }
}
