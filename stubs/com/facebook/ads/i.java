// Stand-in for the Facebook ad listener (ad services are not rebuilt).
package com.facebook.ads;

public interface i {

    /** The ad has loaded. */
    void a(a_2 ad);

    /** The ad failed. */
    void a(a_2 ad, h adError);

    /** The ad was clicked. */
    void b(a_2 ad);

    /** The ad made an impression. */
    void c(a_2 ad);
}
