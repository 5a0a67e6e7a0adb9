package com.zentelin.iphone.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the default shared preferences (the file that
 * LauncherSettingsStore.getPrefsName names).
 */
public final class SettingData {
    private SettingData() {
    }

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).commit();
    }

    private static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).commit();
    }

    /** 0xffffff means no colour wallpaper: the system wallpaper shows. */
    public static int getDesktopKKColorWallpaper(Context context) {
        return prefs(context).getInt("pref_desktop_kk_color_wallpaper", 0xffffff);
    }

    public static void setDesktopKKColorWallpaper(Context context, int color) {
        putInt(context, "pref_desktop_kk_color_wallpaper", color);
    }

    public static boolean getColorModeAuto(Context context) {
        return prefs(context).getBoolean("pref_color_mode_auto", true);
    }

    /** "true", "false", or null when no verdict was saved yet. */
    public static String getWallpaperIsLight(Context context) {
        return prefs(context).getString("pref_wallpaper_is_light", null);
    }

    public static void setWallpaperIsLight(Context context, String isLight) {
        putString(context, "pref_wallpaper_is_light", isLight);
    }

    public static void setPageIndicatorColor(Context context, int color) {
        putInt(context, "pref_page_indicator_color", color);
    }

    public static void setWeatherWidgetColor(Context context, int color) {
        putInt(context, "pref_weather_widget_color", color);
    }

    public static void setSearchBarColor(Context context, int color) {
        putInt(context, "pref_search_bar_color", color);
    }

    public static void setDesktopIconLabelColor(Context context, int color) {
        putInt(context, "pref_desktop_icon_label_color", color);
    }

    public static void setDrawerBgColorStyle(Context context, String style) {
        putString(context, "pref_drawer_bg_color_style", style);
    }

    public static String getThemePackageName(Context context) {
        return prefs(context).getString("pref_theme_package_name", context.getPackageName());
    }

    public static void setThemePackageName(Context context, String pkg) {
        putString(context, "pref_theme_package_name", pkg);
    }

    public static void setThemeFileName(Context context, String name) {
        putString(context, "pref_theme_file_name", name);
    }

    public static void setThemeAppName(Context context, String name) {
        putString(context, "pref_theme_app_name", name);
    }

    public static void setDIYThemeName(Context context, String name) {
        putString(context, "pref_diy_theme_name", name);
    }

    public static String getFolderIconPreviewStyle(Context context) {
        return prefs(context).getString("pref_folder_icon_preview_style", "line");
    }

    public static void setFolderIconPreviewStyle(Context context, String style) {
        putString(context, "pref_folder_icon_preview_style", style);
    }

    public static void setDrawerTransitionAnimation(Context context, String animation) {
        putString(context, "pref_drawer_transition_animation", animation);
    }

    /** Package names separated by ';'. */
    public static String getCommonSetHiddenAppsForGuestMode(Context context) {
        return prefs(context).getString("pref_common_set_hidden_apps_for_guest_mode", "");
    }

    public static void setCommonSetHiddenAppsForGuestMode(Context context, String packages) {
        putString(context, "pref_common_set_hidden_apps_for_guest_mode", packages);
    }

    public static boolean getCommonEnableGuestMode(Context context) {
        return prefs(context).getBoolean("pref_common_enable_guest_mode", false);
    }

    public static void setCommonEnableGuestMode(Context context, boolean enable) {
        prefs(context).edit().putBoolean("pref_common_enable_guest_mode", enable).commit();
    }

    /** The lock pattern as the digits of its dots, "" when none is set. */
    public static String getCommonUnlockPattern(Context context) {
        return prefs(context).getString("pref_common_unlock_pattern", "");
    }

    public static void setCommonUnlockPattern(Context context, String pattern) {
        putString(context, "pref_common_unlock_pattern", pattern);
    }

    /** Package names separated by ';'. */
    public static String getCommonLockedApps(Context context) {
        return prefs(context).getString("pref_common_locked_apps", "");
    }

    /** The flattened component that shows the count stored under key. */
    public static String getNotificationAppsPkg(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getNotificationDockDefaultPhoneCom(Context context) {
        return prefs(context).getString("pref_notification_dock_default_phone", "");
    }

    public static String getNotificationDockDefaultMessageCom(Context context) {
        return prefs(context).getString("pref_notification_dock_default_message", "");
    }

    public static boolean getIsFirstRunWelcome(Context context) {
        return prefs(context).getBoolean("pref_is_first_run_welcome", false);
    }

    public static boolean getDockEnableVibration(Context context) {
        return prefs(context).getBoolean("pref_dock_enable_vibration", true);
    }
}
