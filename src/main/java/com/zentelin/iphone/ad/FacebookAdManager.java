package com.zentelin.iphone.ad;

import android.content.Context;

/** SKELETON (issue 7). */
public final class FacebookAdManager {
    private static FacebookAdManager sInstance;

    public static FacebookAdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new FacebookAdManager();
        }
        return sInstance;
    }

    public static void setPlacementId(String placementId) {
    }

    public void load(Context context) {
    }
}
