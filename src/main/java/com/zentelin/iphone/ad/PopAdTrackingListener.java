package com.zentelin.iphone.ad;

import com.mintegral.msdk.out.NativeListener;

/** Follows the clicks of the pool's native ads; the SDK stand-in reports none. */
final class PopAdTrackingListener implements NativeListener.NativeTrackingListener {
    PopAdTrackingListener(MintegralNativeAdPool pool) {
    }
}
