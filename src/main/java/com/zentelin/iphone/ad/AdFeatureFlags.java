package com.zentelin.iphone.ad;

import android.content.Context;

/** SKELETON (issue 7). */
public final class AdFeatureFlags {
    public static boolean enabled;
    private static AdFeatureFlags sInstance;

    public static AdFeatureFlags getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdFeatureFlags();
        }
        return sInstance;
    }

    public void load(Context context) {
    }
}
