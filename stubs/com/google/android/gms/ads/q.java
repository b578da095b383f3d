// Stand-in for the AdMob video options builder (ad services are not rebuilt).
package com.google.android.gms.ads;

public class q {
    boolean startMuted;

    /** Sets start-muted. */
    public q a(boolean startMuted) {
        this.startMuted = startMuted;
        return this;
    }

    /** Builds the options. */
    public q a() {
        return this;
    }
}
