// Stand-in for the AdMob video controller (ad services are not rebuilt); its ads play no video.
package com.google.android.gms.ads;

public class m {
    a callbacks;

    /** Registers the video lifecycle callbacks. */
    public void a(a callbacks) {
        this.callbacks = callbacks;
    }

    /** The video lifecycle callbacks. */
    public abstract static class a {
    }
}
