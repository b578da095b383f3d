package com.pribelia.calculator;

import android.view.View;

import com.facebook.ads.ba;
import com.facebook.ads.bb;

class FacebookBannerListener implements com.facebook.ads.i {
    final AgeCaculator calculator;

    FacebookBannerListener(AgeCaculator activity){
        calculator = activity;
    }

    /**
     * Builds a view from calculator.nativeAd at HEIGHT_120 and appends it to adContainer; earlier
     * children stay.
     */
    public void a(com.facebook.ads.a_2 ad) {
        View adView = ba.a(calculator, calculator.nativeAd, bb.HEIGHT_120);
        calculator.adContainer.addView(adView);
    }

    /**
     * Forwards to onFacebookBannerError; b() and c() do nothing.
     */
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        calculator.onFacebookBannerError();
    }

    public void b(com.facebook.ads.a_2 ad) {

    }

    public void c(com.facebook.ads.a_2 ad) {

    }
}
