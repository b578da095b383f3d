// Stand-in for the AdMob ad size (ad services are not rebuilt); sizes are in dp.
package com.google.android.gms.ads;

/**
 * Has no getters or BANNER constant here.
 */
public class AdSize {
    public static final int FULL_WIDTH = -1;

    final int width, height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
