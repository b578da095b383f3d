// Stand-in for the AdMob ad request builder (ad services are not rebuilt).
package com.google.android.gms.ads;

public class f {

    /** Builds the request. */
    public f a() {
        return this;
    }
}
