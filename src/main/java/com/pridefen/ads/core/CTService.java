package com.pridefen.ads.core;

import android.app.Activity;

import com.pridefen.ads.unity.InterstitialPreloadListener;

/** SKELETON (issue 7). */
public final class CTService {
    public static boolean isInterstitialAvailable(CTNative ad) {
        return false;
    }

    public static void preloadMRAIDInterstitial(Activity activity, String placementId, InterstitialPreloadListener listener) {
    }
}
