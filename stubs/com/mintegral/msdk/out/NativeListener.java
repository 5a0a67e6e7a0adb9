package com.mintegral.msdk.out;

import java.util.List;

/**
 * Stand-in for the Mintegral SDK (not rebuilt): the callbacks of a native ad handler.
 */
public interface NativeListener {
    interface NativeAdListener {
        void onAdClick(Campaign campaign);

        void onAdFramesLoaded(List<Frame> frames);

        void onAdLoadError(String message);

        void onAdLoaded(List<Campaign> campaigns, int template);

        void onLoggingImpression(int adSourceType);
    }

    /** What a handler reports while it follows an ad's click; this stand-in reports nothing. */
    interface NativeTrackingListener {
    }
}
