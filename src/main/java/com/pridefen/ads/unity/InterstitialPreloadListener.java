package com.pridefen.ads.unity;

/** SKELETON (issue 7). */
public final class InterstitialPreloadListener {
    final CTUnityService service;

    InterstitialPreloadListener(CTUnityService service) {
        this.service = service;
    }
}
