package com.zentelin.iphone.ad;

import com.mintegral.msdk.out.NativeListener;

/** Follows the clicks of the cache's native ads; the SDK stand-in reports none. */
final class NativeAdCacheTrackingListener implements NativeListener.NativeTrackingListener {
    NativeAdCacheTrackingListener(MintegralNativeAdCache cache) {
    }
}
