package com.pribelia.calculator;

class TopMainAdListener extends com.google.android.gms.ads.a_2 {
    final TopMain topMain;

    TopMainAdListener(TopMain activity){
        topMain = activity;
    }

    /**
     * The container is cleared first, so it only ever holds adView after this runs.
     */
    public void b() {
        super.b();
        topMain.adContainer.removeAllViews();
        topMain.adContainer.addView(topMain.adView);
    }
}
