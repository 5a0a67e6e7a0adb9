/*
 * Gates the recent-apps ad load behind one shared manager. load takes the placement id from
 * setPlacementId or, while none is set, from the stored config's recent_fb_pid. It claims the
 * request through the loading flag only when an id is known. There is no prime-user check here,
 * and the context is passed on each call.
 */
package com.zentelin.iphone.ad;

import android.content.Context;
import android.text.TextUtils;

import apk.tool.patcher.RemoveAds;

import com.lib.ch.ChargingVersionService;

/** The recent-apps Facebook native ad; a pending request blocks the next. */
public final class FacebookAdManager {
    private static FacebookAdManager instance;
    private static String placementId = "";
    boolean loading;

    public static FacebookAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new FacebookAdManager();
        }
        return instance;
    }

    public static void setPlacementId(String id) {
        placementId = id;
    }

    public void load(Context context) {
        if (TextUtils.isEmpty(placementId)) {
            placementId = ChargingVersionService.getRecentFBPid(context);
        }
        if (!loading && !TextUtils.isEmpty(placementId)) {
            // Set here and cleared nowhere in this class, so while it stays true later loads do
            // nothing.
            loading = true;
            RemoveAds.Zero();
        }
    }
}
