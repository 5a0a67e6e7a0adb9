/*
 * Gives one shared store whose putString writes a single string into any named preferences file
 * and commits it synchronously; getPrefsName supplies the name of the app's default preferences
 * file for that call.
 */
package com.liblauncher.prefs;

import android.content.Context;

/**
 * Writes launcher settings into a named preferences file.
 */
public final class LauncherSettingsStore {
    private static LauncherSettingsStore sInstance;
    private Context mContext;

    public static synchronized LauncherSettingsStore getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new LauncherSettingsStore();
        }
        // Reassigned on every call, not only on creation, so the store writes through the context
        // passed most recently, always as its application context.
        sInstance.mContext = context.getApplicationContext();
        return sInstance;
    }

    /** The file that PreferenceManager.getDefaultSharedPreferences reads. */
    public static String getPrefsName(Context context) {
        return context.getPackageName() + "_preferences";
    }

    public void putString(String prefsName, String key, String value) {
        // commit blocks the calling thread until the value is written.
        mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
