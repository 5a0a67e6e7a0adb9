package com.pridefen.ads;

import android.view.ViewGroup;

import apk.tool.patcher.RemoveAds;

final class AdRefreshTask implements Runnable {
    final CTAdView.RefreshCallback outer;

    AdRefreshTask(CTAdView.RefreshCallback outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        CTAdView.removeContainer(this.outer.adView);
        ViewGroup parent = (ViewGroup) this.outer.adView.contentView.getParent();
        if (parent != null) {
            parent.removeView(this.outer.adView.contentView);
        }
        if (this.outer.adView.overlayView != null) {
            parent = (ViewGroup) this.outer.adView.overlayView.getParent();
            if (parent != null) {
                parent.removeView(this.outer.adView.overlayView);
            }
            this.outer.adView.overlayView = null;
            this.outer.adView.overlayHolder =null;
        }
        this.outer.adView.container = this.outer.adView.new AdContainer(this.outer.adView.getContext());
        this.outer.adView.container.attach(this.outer.adView.contentView);
        RemoveAds.Zero();
    }
}
