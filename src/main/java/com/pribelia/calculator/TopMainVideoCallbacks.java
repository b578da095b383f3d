/*
 * Keeps a TopMain reference but overrides no video callback, so every event gets the base class
 * behaviour.
 */
package com.pribelia.calculator;

class TopMainVideoCallbacks extends com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks {
    final TopMain topMain;

    TopMainVideoCallbacks(TopMain activity){
        topMain = activity;
    }
}
