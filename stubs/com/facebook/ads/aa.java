// Stand-in for the Facebook interstitial listener (ad services are not rebuilt).
package com.facebook.ads;

public interface aa extends i {

    /** The interstitial was displayed. */
    void d(a_2 ad);

    /** The interstitial was dismissed. */
    void e(a_2 ad);
}
