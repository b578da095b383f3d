package com.pribelia.calculator;

import com.facebook.ads.aa;

class FacebookAdErrorListener implements aa {
    final AgeCaculator calculator;

    FacebookAdErrorListener(AgeCaculator activity){
        calculator = activity;
    }

    public void a(com.facebook.ads.a_2 ad) {

    }

    /**
     * Only this two-argument a() forwards to the activity; every other callback does nothing.
     */
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        calculator.onFacebookInterstitialError();
    }

    public void b(com.facebook.ads.a_2 ad) {

    }

    public void c(com.facebook.ads.a_2 ad) {

    }

    public void d(com.facebook.ads.a_2 ad) {

    }

    public void e(com.facebook.ads.a_2 ad) {

    }
}
