/*
 * Gates the rewarded ad load. load needs no pending request plus both the AdMob app id and
 * admob_cp_pid in the stored config. It then initializes the Mobile Ads SDK with that app id and
 * claims the request through the loading flag.
 */
package com.zentelin.iphone.ad;

import android.content.Context;
import android.text.TextUtils;

import apk.tool.patcher.RemoveAds;

import com.google.android.gms.ads.MobileAds;
import com.lib.ch.ChargingVersionService;

/** The AdMob rewarded ad on the full-screen unit; a pending request blocks the next. */
public final class RewardAdManager {
    private static RewardAdManager instance;
    boolean loading;

    public static RewardAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new RewardAdManager();
        }
        return instance;
    }

    public void load(Context context) {
        String appId = ChargingVersionService.getAdMobAppid(context);
        if (loading || TextUtils.isEmpty(appId) || TextUtils.isEmpty(ChargingVersionService.getAdMobCPPid(context))) {
            return;
        }
        // Reached only when both ids are present; a missing id returns above without initializing
        // the SDK or setting the flag.
        MobileAds.initialize(context, appId);
        loading = true;
        RemoveAds.Zero();
    }
}
