package com.lib.ch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/** SKELETON (issue 6): fetches and stores the app's version and ad config. */
public class ChargingVersionService extends IntentService {
    public ChargingVersionService() {
        super("ChargingVersionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, ChargingVersionService.class));
    }

    public static boolean isLoadVersionData(Context context) {
        return false;
    }

    public static boolean isLoadFacebookReboot(Context context) {
        return false;
    }

    public static String getChargingFBPid(Context context) {
        return "";
    }

    public static String getRecentFBPid(Context context) {
        return "";
    }

    public static String getBoosterFBPid(Context context) {
        return "";
    }

    public static String getAdMobAppid(Context context) {
        return "";
    }

    public static String getAdMobPopupPid(Context context) {
        return "";
    }

    public static String getAdMobCPPid(Context context) {
        return "";
    }

    /** Minutes between native ad reloads. */
    public static int getFBAdIntermit(Context context) {
        return 30;
    }

    public static boolean isUseMobVistaSdk(Context context) {
        return false;
    }

    public static void savePopupAdShow(Context context) {
    }
}
