package com.pribelia.calculator;

class TopMainVideoCallbacks extends com.google.android.gms.ads.m.a {
    final TopMain topMain;

    TopMainVideoCallbacks(TopMain activity){
        topMain = activity;
    }
}
