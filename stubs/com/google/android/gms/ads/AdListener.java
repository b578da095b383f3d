// Stand-in for the AdMob ad listener (ad services are not rebuilt).
package com.google.android.gms.ads;

/**
 * Has only two callbacks here. The library's AdListener also has onAdFailedToLoad.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
