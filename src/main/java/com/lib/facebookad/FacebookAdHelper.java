package com.lib.facebookad;

import android.content.Context;

/** SKELETON (issue 6). */
public final class FacebookAdHelper {
    private static FacebookAdHelper sInstance;

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new FacebookAdHelper();
        }
    }

    public static void setPlacementId(String placementId) {
    }

    void onNetworkAvailable() {
    }
}
