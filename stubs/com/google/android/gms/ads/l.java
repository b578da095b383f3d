// Stand-in for the AdMob ad view (ad services are not rebuilt): a load reports "loaded" on the
// main thread, and the view is a plain block with the word "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class l extends TextView {
    final m videoController = new m();
    a_2 adListener;
    String adUnitId;
    q videoOptions;

    public l(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x45, 0x5a, 0x64));
    }

    public void setAdSize(g size) {
        float density = getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(size.width < 0 ? ViewGroup.LayoutParams.MATCH_PARENT : (int) (size.width * density), (int) (size.height * density)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setVideoOptions(q videoOptions) {
        this.videoOptions = videoOptions;
    }

    public m getVideoController() {
        return videoController;
    }

    public void setAdListener(a_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads the ad. */
    public void a(f request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                adListener.b();
            }
        });
    }
}
