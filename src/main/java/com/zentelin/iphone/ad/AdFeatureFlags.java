package com.zentelin.iphone.ad;

import android.content.Context;

import com.lib.ch.ChargingVersionService;

/** Ad feature switches: {@code enabled} turns the Mintegral native ads on, as the ad config says. */
public final class AdFeatureFlags {
    public static boolean enabled;
    private static AdFeatureFlags instance;

    public static AdFeatureFlags getInstance(Context context) {
        if (instance == null) {
            instance = new AdFeatureFlags();
        }
        return instance;
    }

    public void load(Context context) {
        enabled = ChargingVersionService.isUseMobVistaSdk(context);
    }
}
