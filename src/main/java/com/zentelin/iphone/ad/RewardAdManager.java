package com.zentelin.iphone.ad;

import android.content.Context;

/** SKELETON (issue 7). */
public final class RewardAdManager {
    private static RewardAdManager sInstance;

    public static RewardAdManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new RewardAdManager();
        }
        return sInstance;
    }

    public void load(Context context) {
    }
}
