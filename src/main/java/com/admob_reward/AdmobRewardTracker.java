/*
 * Turns an ad event into one analytics entry: track joins the event's five fields with slashes and
 * hands them to EventLogger under the "admob_reward" category; a null field is written as "null".
 */
package com.admob_reward;

import android.content.Context;

import com.zentelin.iphone.analytics.EventLogger;

/** Records AdMob ad events as "admob_reward/network/adType/placement/category/action". */
public final class AdmobRewardTracker {
    public static final class AdmobRewardEvent {
        public String network;
        public String adType;
        public String placement;
        public String category;
        public String action;
    }

    public static void track(Context context, AdmobRewardEvent e) {
        EventLogger.logEvent(context, "admob_reward", String.join("/", e.network, e.adType, e.placement, e.category, e.action));
    }
}
