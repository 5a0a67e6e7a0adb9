package com.mintegral.msdk.out;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Mintegral SDK (not rebuilt): a native ad handler for one unit. load() loads no
 * ad, so its listener is never called.
 */
public class MtgNativeHandler {
    final Map<String, Object> properties;
    NativeListener.NativeAdListener adListener;
    NativeListener.NativeTrackingListener trackingListener;

    public MtgNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String unitId) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("unit_id", unitId);
        return properties;
    }

    public void setAdListener(NativeListener.NativeAdListener adListener) {
        this.adListener = adListener;
    }

    public void setTrackingListener(NativeListener.NativeTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }

    public void load() {
    }
}
