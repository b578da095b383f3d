// Stand-in for the AdMob ad size (ad services are not rebuilt); sizes are in dp, -1 is full width.
package com.google.android.gms.ads;

public class g {
    final int width, height;

    public g(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
