// Stand-in for the AdMob ad listener (ad services are not rebuilt).
package com.google.android.gms.ads;

public abstract class a_2 {

    /** The ad has loaded. */
    public void b() {
    }

    /** The ad was closed. */
    public void c() {
    }
}
