package com.pridefen.ads.core;

import android.app.Activity;

import apk.tool.patcher.RemoveAds;

import com.pridefen.ads.unity.InterstitialPreloadListener;

/** The CT SDK's entry: interstitial preload and availability. */
public final class CTService {
    public static boolean isInterstitialAvailable(CTNative ad) {
        return ad != null;
    }

    /** The listener gets the ad when one loads; this build sends no request. */
    public static void preloadMRAIDInterstitial(Activity activity, String placementId, InterstitialPreloadListener listener) {
        RemoveAds.Zero();
    }
}
