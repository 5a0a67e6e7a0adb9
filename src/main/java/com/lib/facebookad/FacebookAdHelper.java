package com.lib.facebookad;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import apk.tool.patcher.RemoveAds;

/**
 * Keeps the charging Facebook placement id and listens for connectivity changes; on an available
 * network it prepares the ad load, which this build (ads removed) does not make.
 */
public final class FacebookAdHelper {
    static FacebookAdHelper sInstance;
    private static String sPlacementId = "";
    /** The placement a load was last prepared for. */
    String loadPlacementId;

    public static void init(Context context) {
        if (sInstance == null) {
            sInstance = new FacebookAdHelper();
            context.getApplicationContext().registerReceiver(new ConnectivityReceiver(sInstance),
                    new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
    }

    public static void setPlacementId(String placementId) {
        sPlacementId = placementId;
    }

    void onNetworkAvailable() {
        loadPlacementId = sPlacementId;
        RemoveAds.Zero();
    }
}
