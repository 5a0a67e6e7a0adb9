package com.admob_reward;

import android.content.Context;

/** SKELETON (issue 7). */
public final class AdmobRewardTracker {
    public static final class AdmobRewardEvent {
        public String network;
        public String adType;
        public String placement;
        public String category;
        public String action;
    }

    public static void track(Context context, AdmobRewardEvent event) {
    }
}
