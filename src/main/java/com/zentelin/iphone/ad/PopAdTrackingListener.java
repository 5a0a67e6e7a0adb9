package com.zentelin.iphone.ad;

import com.mintegral.msdk.out.NativeListener;

/** SKELETON (issue 7). */
final class PopAdTrackingListener implements NativeListener.NativeTrackingListener {
    final MintegralNativeAdPool owner;

    PopAdTrackingListener(MintegralNativeAdPool owner) {
        this.owner = owner;
    }
}
