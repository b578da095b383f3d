// Stand-in for the Facebook native ad (ad services are not rebuilt): a load reports "loaded" on
// the main thread.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class am implements a_2 {
    final String placementId;
    i adListener;

    public am(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Sets the listener. */
    public void a(i adListener) {
        this.adListener = adListener;
    }

    /** Loads the ad. */
    public void b() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                adListener.a(am.this);
            }
        });
    }
}
