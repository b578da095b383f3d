package com.pribelia.calculator;

import com.facebook.ads.ba;
import com.facebook.ads.bb;

class TopMainFacebookAdListener implements com.facebook.ads.i {
    final TopMain topMain;

    TopMainFacebookAdListener(TopMain activity){
        topMain = activity;
    }

    public void a(com.facebook.ads.a_2 ad) {
        topMain.adContainer.addView(ba.a(topMain, topMain.facebookAd, bb.HEIGHT_120));
    }

    /**
     * Falls back to the AdMob ad.
     */
    public void a(com.facebook.ads.a_2 ad, com.facebook.ads.h adError) {
        topMain.loadAdmobAd();
    }

    public void b(com.facebook.ads.a_2 ad) {

    }

    public void c(com.facebook.ads.a_2 ad) {

    }
}
