package com.pridefen.ads.unity;

import com.pridefen.ads.core.CTNative;

/** Keeps a preloaded interstitial in the Unity service. */
public final class InterstitialPreloadListener {
    final CTUnityService service;

    public InterstitialPreloadListener(CTUnityService service) {
        this.service = service;
    }

    public void onAdLoaded(CTNative ad) {
        service.adResult = ad;
    }
}
