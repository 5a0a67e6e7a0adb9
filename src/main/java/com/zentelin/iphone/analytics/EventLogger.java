package com.zentelin.iphone.analytics;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Records usage events: each event is written to the log and counted in the "analytics_events"
 * preferences, under "event" or "category/action".
 */
public final class EventLogger {
    public static final String PREFS_NAME = "analytics_events";

    private EventLogger() {
    }

    public static void logEvent(Context context, String event) {
        Log.i("EventLogger", event);
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().putInt(event, prefs.getInt(event, 0) + 1).apply();
    }

    public static void logEvent(Context context, String category, String action) {
        logEvent(context, category + "/" + action);
    }
}
