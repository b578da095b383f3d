// Stand-in for the AdMob video controller (ad services are not rebuilt); its ads play no video.
package com.google.android.gms.ads;

public class VideoController {
    VideoLifecycleCallbacks callbacks;

    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Declares no callbacks here, unlike the library's, which has onVideoEnd.
     */
    public abstract static class VideoLifecycleCallbacks {
    }
}
