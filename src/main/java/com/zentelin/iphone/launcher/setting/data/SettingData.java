package com.zentelin.iphone.launcher.setting.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The launcher's settings, kept in the default shared preferences (the file that
 * LauncherSettingsStore.getPrefsName names).
 */
public final class SettingData {
    public static final String KEY_DESKTOP_KK_COLOR_WALLPAPER = "pref_desktop_kk_color_wallpaper";
    public static final String KEY_COLOR_MODE_AUTO = "pref_color_mode_auto";
    public static final String KEY_WALLPAPER_IS_LIGHT = "pref_wallpaper_is_light";
    public static final String KEY_PAGE_INDICATOR_COLOR = "pref_page_indicator_color";
    public static final String KEY_WEATHER_WIDGET_COLOR = "pref_weather_widget_color";
    public static final String KEY_SEARCH_BAR_COLOR = "pref_search_bar_color";
    public static final String KEY_DESKTOP_ICON_LABEL_COLOR = "pref_desktop_icon_label_color";
    public static final String KEY_DRAWER_BG_COLOR_STYLE = "pref_drawer_bg_color_style";
    public static final String KEY_THEME_PACKAGE_NAME = "pref_theme_package_name";
    public static final String KEY_THEME_FILE_NAME = "pref_theme_file_name";
    public static final String KEY_THEME_APP_NAME = "pref_theme_app_name";
    public static final String KEY_DIY_THEME_NAME = "pref_diy_theme_name";
    public static final String KEY_FOLDER_ICON_PREVIEW_STYLE = "pref_folder_icon_preview_style";
    public static final String KEY_DRAWER_TRANSITION_ANIMATION = "pref_drawer_transition_animation";
    public static final String KEY_HIDDEN_APPS_FOR_GUEST_MODE = "pref_common_set_hidden_apps_for_guest_mode";
    public static final String KEY_ENABLE_GUEST_MODE = "pref_common_enable_guest_mode";
    public static final String KEY_UNLOCK_PATTERN = "pref_common_unlock_pattern";
    public static final String KEY_LOCKED_APPS = "pref_common_locked_apps";
    public static final String KEY_DOCK_DEFAULT_PHONE = "pref_notification_dock_default_phone";
    public static final String KEY_DOCK_DEFAULT_MESSAGE = "pref_notification_dock_default_message";
    public static final String KEY_FIRST_RUN_WELCOME = "pref_is_first_run_welcome";
    public static final String KEY_DOCK_ENABLE_VIBRATION = "pref_dock_enable_vibration";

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
        return prefs(context).getInt(KEY_DESKTOP_KK_COLOR_WALLPAPER, 0xffffff);
    }

    public static void setDesktopKKColorWallpaper(Context context, int color) {
        putInt(context, KEY_DESKTOP_KK_COLOR_WALLPAPER, color);
    }

    public static boolean getColorModeAuto(Context context) {
        return prefs(context).getBoolean(KEY_COLOR_MODE_AUTO, true);
    }

    /** "true", "false", or null when no verdict was saved yet. */
    public static String getWallpaperIsLight(Context context) {
        return prefs(context).getString(KEY_WALLPAPER_IS_LIGHT, null);
    }

    public static void setWallpaperIsLight(Context context, String isLight) {
        putString(context, KEY_WALLPAPER_IS_LIGHT, isLight);
    }

    public static void setPageIndicatorColor(Context context, int color) {
        putInt(context, KEY_PAGE_INDICATOR_COLOR, color);
    }

    public static void setWeatherWidgetColor(Context context, int color) {
        putInt(context, KEY_WEATHER_WIDGET_COLOR, color);
    }

    public static void setSearchBarColor(Context context, int color) {
        putInt(context, KEY_SEARCH_BAR_COLOR, color);
    }

    public static void setDesktopIconLabelColor(Context context, int color) {
        putInt(context, KEY_DESKTOP_ICON_LABEL_COLOR, color);
    }

    public static void setDrawerBgColorStyle(Context context, String style) {
        putString(context, KEY_DRAWER_BG_COLOR_STYLE, style);
    }

    public static String getThemePackageName(Context context) {
        return prefs(context).getString(KEY_THEME_PACKAGE_NAME, context.getPackageName());
    }

    public static void setThemePackageName(Context context, String pkg) {
        putString(context, KEY_THEME_PACKAGE_NAME, pkg);
    }

    public static void setThemeFileName(Context context, String name) {
        putString(context, KEY_THEME_FILE_NAME, name);
    }

    public static void setThemeAppName(Context context, String name) {
        putString(context, KEY_THEME_APP_NAME, name);
    }

    public static void setDIYThemeName(Context context, String name) {
        putString(context, KEY_DIY_THEME_NAME, name);
    }

    public static String getFolderIconPreviewStyle(Context context) {
        return prefs(context).getString(KEY_FOLDER_ICON_PREVIEW_STYLE, "line");
    }

    public static void setFolderIconPreviewStyle(Context context, String style) {
        putString(context, KEY_FOLDER_ICON_PREVIEW_STYLE, style);
    }

    public static void setDrawerTransitionAnimation(Context context, String animation) {
        putString(context, KEY_DRAWER_TRANSITION_ANIMATION, animation);
    }

    /** Package names separated by ';'. */
    public static String getCommonSetHiddenAppsForGuestMode(Context context) {
        return prefs(context).getString(KEY_HIDDEN_APPS_FOR_GUEST_MODE, "");
    }

    public static boolean getCommonEnableGuestMode(Context context) {
        return prefs(context).getBoolean(KEY_ENABLE_GUEST_MODE, false);
    }

    public static void setCommonEnableGuestMode(Context context, boolean enable) {
        prefs(context).edit().putBoolean(KEY_ENABLE_GUEST_MODE, enable).commit();
    }

    /** The lock pattern as the digits of its dots, "" when none is set. */
    public static String getCommonUnlockPattern(Context context) {
        return prefs(context).getString(KEY_UNLOCK_PATTERN, "");
    }

    /** Package names separated by ';'. */
    public static String getCommonLockedApps(Context context) {
        return prefs(context).getString(KEY_LOCKED_APPS, "");
    }

    /** The flattened component that shows the count stored under key. */
    public static String getNotificationAppsPkg(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static String getNotificationDockDefaultPhoneCom(Context context) {
        return prefs(context).getString(KEY_DOCK_DEFAULT_PHONE, "");
    }

    public static String getNotificationDockDefaultMessageCom(Context context) {
        return prefs(context).getString(KEY_DOCK_DEFAULT_MESSAGE, "");
    }

    public static boolean getIsFirstRunWelcome(Context context) {
        return prefs(context).getBoolean(KEY_FIRST_RUN_WELCOME, false);
    }

    public static boolean getDockEnableVibration(Context context) {
        return prefs(context).getBoolean(KEY_DOCK_ENABLE_VIBRATION, true);
    }
}
