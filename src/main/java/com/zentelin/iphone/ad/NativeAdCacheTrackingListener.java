package com.zentelin.iphone.ad;

import com.mintegral.msdk.out.NativeListener;

/** SKELETON (issue 7). */
final class NativeAdCacheTrackingListener implements NativeListener.NativeTrackingListener {
    final MintegralNativeAdCache owner;

    NativeAdCacheTrackingListener(MintegralNativeAdCache owner) {
        this.owner = owner;
    }
}
