/*
 * Keeps a remote JSON config in the private "charging_version" preferences. startService queues an
 * IntentService run whose worker thread calls load. load downloads the document from the URL
 * stored under KEY_URL, saves it with the fetch time and broadcasts the package's
 * VERSION_CONTROL_ACTION. Every getter reparses the stored text on each call and falls back to an
 * empty object, so before the first successful fetch the strings are empty, the flags false and
 * the interval at its default. isLoadVersionData compares the saved fetch time with RELOAD_MILLIS
 * to tell callers when to start the service again.
 */
package com.lib.ch;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches the app's version and ad config (JSON) from the URL in the preference {@link #KEY_URL},
 * stores it and broadcasts VERSION_CONTROL_ACTION. The getters read the stored config.
 */
public class ChargingVersionService extends IntentService {
    public static final String PREFS = "charging_version";
    /** Key of the config URL; empty (the default): nothing is fetched. */
    public static final String KEY_URL = "config_url";
    static final String KEY_CONFIG = "config";
    static final String KEY_LOAD_TIME = "load_time";
    /**
     * Six hours: 6 × 60 × 60 × 1000 = 21,600,000 ms.
     */
    private static final long RELOAD_MILLIS = 6 * 60 * 60 * 1000L;

    public ChargingVersionService() {
        super("ChargingVersionService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        load(this);
    }

    static void load(Context context) {
        SharedPreferences prefs = prefs(context);
        String url = prefs.getString(KEY_URL, "");
        if (url.isEmpty()) {
            return;
        }
        // Any failure, such as a bad URL, a network error or text that is not a JSON object, is
        // caught below; it leaves the old config and load time in place and sends no broadcast.
        try (InputStream in = new URL(url).openStream()) {
            JSONObject config = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            // The parsed object is written back through toString, so only text that parsed as a
            // JSON object is stored; apply updates the in-memory values at once and writes to disk
            // in the background.
            prefs.edit().putString(KEY_CONFIG, config.toString())
                    .putLong(KEY_LOAD_TIME, System.currentTimeMillis()).apply();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        context.sendBroadcast(new Intent(context.getPackageName() + ".VERSION_CONTROL_ACTION"));
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static JSONObject config(Context context) {
        try {
            // A missing key yields "{}" and stored text that fails to parse yields an empty
            // object, so the opt getters below never throw and return their defaults.
            return new JSONObject(prefs(context).getString(KEY_CONFIG, "{}"));
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static void startService(Context context) {
        context.startService(new Intent(context, ChargingVersionService.class));
    }

    /** True when no config was loaded yet or the stored one is older than the reload interval. */
    public static boolean isLoadVersionData(Context context) {
        // With no saved time the default 0 makes the difference the whole current epoch time, far
        // above six hours, so the first check is true; a fetch 7 hours ago gives 25,200,000 >
        // 21,600,000 and also asks for a reload.
        return System.currentTimeMillis() - prefs(context).getLong(KEY_LOAD_TIME, 0) > RELOAD_MILLIS;
    }

    public static boolean isLoadFacebookReboot(Context context) {
        return config(context).optBoolean("facebook_reboot");
    }

    public static String getChargingFBPid(Context context) {
        return config(context).optString("charging_fb_pid");
    }

    public static String getRecentFBPid(Context context) {
        return config(context).optString("recent_fb_pid");
    }

    public static String getBoosterFBPid(Context context) {
        return config(context).optString("booster_fb_pid");
    }

    public static String getAdMobAppid(Context context) {
        return config(context).optString("admob_appid");
    }

    public static String getAdMobPopupPid(Context context) {
        return config(context).optString("admob_popup_pid");
    }

    public static String getAdMobCPPid(Context context) {
        return config(context).optString("admob_cp_pid");
    }

    /** Minutes between native ad reloads. */
    public static int getFBAdIntermit(Context context) {
        // Falls back to 30 when the key is absent or its value cannot be converted to a number.
        return config(context).optInt("fb_ad_intermit", 30);
    }

    public static boolean isUseMobVistaSdk(Context context) {
        return config(context).optBoolean("use_mobvista_sdk");
    }

    /** Counts a shown popup ad and keeps the time it was shown. */
    public static void savePopupAdShow(Context context) {
        SharedPreferences prefs = prefs(context);
        // Reads the old count and writes count + 1 together with the current time in one edit; a
        // missing count starts at 0, so the first show stores 1.
        prefs.edit().putInt("popup_count", prefs.getInt("popup_count", 0) + 1)
                .putLong("popup_time", System.currentTimeMillis()).apply();
    }
}
