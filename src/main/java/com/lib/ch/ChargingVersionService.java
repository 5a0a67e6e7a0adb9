package com.lib.ch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

/**
 * SKELETON (issue 6): fetches and stores the app's version and ad config.
 * Storage format (fixed; other code and tests rely on it): SharedPreferences file "charging_version",
 * one entry per config key: "admob_appid", "admob_popup_pid", "admob_cp_pid", "charging_fb_pid",
 * "recent_fb_pid", "booster_fb_pid" (strings), "fb_ad_intermit" (int, minutes),
 * "use_mobvista_sdk", "load_facebook_reboot" (booleans).
 */
public class ChargingVersionService extends IntentService {
    static final String PREFS = "charging_version";

    public ChargingVersionService() {
        super("ChargingVersionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, ChargingVersionService.class));
    }

    public static boolean isLoadVersionData(Context context) {
        return false;
    }

    public static boolean isLoadFacebookReboot(Context context) {
        return prefs(context).getBoolean("load_facebook_reboot", false);
    }

    public static String getChargingFBPid(Context context) {
        return prefs(context).getString("charging_fb_pid", "");
    }

    public static String getRecentFBPid(Context context) {
        return prefs(context).getString("recent_fb_pid", "");
    }

    public static String getBoosterFBPid(Context context) {
        return prefs(context).getString("booster_fb_pid", "");
    }

    public static String getAdMobAppid(Context context) {
        return prefs(context).getString("admob_appid", "");
    }

    public static String getAdMobPopupPid(Context context) {
        return prefs(context).getString("admob_popup_pid", "");
    }

    public static String getAdMobCPPid(Context context) {
        return prefs(context).getString("admob_cp_pid", "");
    }

    /** Minutes between native ad reloads. */
    public static int getFBAdIntermit(Context context) {
        return prefs(context).getInt("fb_ad_intermit", 30);
    }

    public static boolean isUseMobVistaSdk(Context context) {
        return prefs(context).getBoolean("use_mobvista_sdk", false);
    }

    public static void savePopupAdShow(Context context) {
    }
}
