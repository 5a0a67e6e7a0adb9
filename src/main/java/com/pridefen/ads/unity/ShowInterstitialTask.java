package com.pridefen.ads.unity;

final class ShowInterstitialTask implements Runnable {
    final CTUnityService service;

    ShowInterstitialTask(CTUnityService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        CTUnityService.showOnMainThread(this.service);
    }
}
