/*
 * Robolectric tests for how the Launcher reacts to wallpaper, theme, widget and focus broadcasts,
 * checked through default SharedPreferences, the favorites table and started activities. The
 * wallpaper helper sets a single-colour bitmap and then runs both the broadcast and TaskExecutor's
 * looper. The colour preferences are written when the light/dark verdict changes, and user-set
 * values survive a wallpaper with the same verdict.
 */
package com.zentelin.iphone.launcher;

import static com.zentelin.iphone.launcher.TestApps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.preference.PreferenceManager;
import android.view.View;

import com.launcher.ios.iphone.R;
import com.launcher.theme.store.util.WallpaperUtils;
import com.zentelin.iphone.common.TaskExecutor;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperThemeWidgetTest {
    /**
     * An 8x8 bitmap of one colour is enough for the light/dark verdict. TaskExecutor's looper is
     * idled after the main one so that the work it posts runs before the asserts.
     */
    private static void wallpaper(Launcher launcher, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        WallpaperManager.getInstance(launcher).setBitmap(bitmap);
        send(launcher, new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(TaskExecutor.getLooper()).idle();
    }

    @Test
    public void wallpaperDecidesTheColoursOnlyWhenTheVerdictChanges() throws Exception {
        Launcher launcher = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        Bitmap cached = WallpaperUtils.getWallpaper(launcher);
        wallpaper(launcher, 0xfff0f0f0);
        // The bitmap WallpaperUtils returns is a different object after a change.
        assertNotSame(cached, WallpaperUtils.getWallpaper(launcher));
        assertTrue(shadowOf(launcher.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> (launcher.getPackageName() + "_action_wallpaper_change").equals(i.getAction())));
        // The near-white 0xfff0f0f0 wallpaper is judged light: the drawer style becomes "Light"
        // and the page indicator takes wallpaper_change_light.
        assertEquals("true", prefs.getString("pref_wallpaper_is_light", null));
        assertEquals("Light", prefs.getString("pref_drawer_bg_color_style", null));
        assertEquals(launcher.getColor(R.color.wallpaper_change_light), prefs.getInt("pref_page_indicator_color", 0));

        // The near-black 0xff101010 wallpaper flips the verdict to "Dark", and the desktop label
        // colour takes wallpaper_change_dark.
        wallpaper(launcher, 0xff101010);
        assertEquals("Dark", prefs.getString("pref_drawer_bg_color_style", null));
        assertEquals(launcher.getColor(R.color.wallpaper_change_dark), prefs.getInt("pref_desktop_icon_label_color", 0));
        prefs.edit().putInt("pref_page_indicator_color", 7).commit();
        // 0xff202020 is also dark, so the verdict does not change and the page indicator colour of
        // 7, set by hand, is kept.
        wallpaper(launcher, 0xff202020);
        assertEquals(7, prefs.getInt("pref_page_indicator_color", 0));

        cached = WallpaperUtils.getWallpaper(launcher);
        // The wallpaper_save_w_h broadcast also replaces the cached bitmap.
        send(launcher, new Intent("com.launcher.ios.iphone.wallpaper_save_w_h_ACTION"));
        assertNotSame(cached, WallpaperUtils.getWallpaper(launcher));
    }

    @Test
    public void themeSettingsFollowTheAppliedTheme() {
        Launcher launcher = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // Applying the round theme sets the folder preview to "clip" and the drawer animation to
        // "SlideUp". The native theme sets "line" and "Circle", and also stores the DIY name and
        // the package.
        send(launcher, new Intent("com.launcher.ios.iphone.ACTION_APPLY_THEME")
                .putExtra("EXTRA_THEME_PKG", "com.zentelin.iphone.launcher.androidO_round")
                .putExtra("EXTRA_THEME_NAME", "Round"));
        assertEquals("clip", prefs.getString("pref_folder_icon_preview_style", null));
        assertEquals("SlideUp", prefs.getString("pref_drawer_transition_animation", null));
        send(launcher, new Intent("com.launcher.ios.iphone.ACTION_APPLY_THEME")
                .putExtra("EXTRA_THEME_PKG", "com.zentelin.iphone.launcher.androidO_native").putExtra("EXTRA_THEME_NAME", "DIY_mine"));
        assertEquals("line", prefs.getString("pref_folder_icon_preview_style", null));
        assertEquals("Circle", prefs.getString("pref_drawer_transition_animation", null));
        assertEquals("DIY_mine", prefs.getString("pref_diy_theme_name", null));
        assertEquals("com.zentelin.iphone.launcher.androidO_native", prefs.getString("pref_theme_package_name", null));
    }

    @Test
    public void gestureWidgetEntryIsRemoved() {
        Launcher launcher = start();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(launcher);
        // Entries are "component:id" separated by ';', and "bad" is malformed. After the broadcast
        // for a/.W (which unflattens to a/a.W), only "b/b.W:6;" is left, and the cached view for
        // widget 5 is gone.
        prefs.edit().putString("KEY_GESTURE_WIDGET_CN_ID", "a/a.W:5;bad;b/b.W:6;").commit();
        launcher.mAlertWidgetViewCache.put(5, new View(launcher));
        send(launcher, new Intent("com.zentelin.iphone.launcher.ACTION_GESTURE_COVER_WIDGET_EVENT")
                .putExtra("extra_widget_componentname", ComponentName.unflattenFromString("a/.W")));
        assertEquals("b/b.W:6;", prefs.getString("KEY_GESTURE_WIDGET_CN_ID", null));
        assertTrue(launcher.mAlertWidgetViewCache.isEmpty());
    }

    @Test
    public void customWidgetIsSavedAtItsCellOrItsAppOpensOnPlay() {
        // The provider is registered and binding is allowed, so the add broadcast can bind a
        // widget for it.
        AppWidgetProviderInfo provider = new AppWidgetProviderInfo();
        provider.provider = new ComponentName("w.pkg", "w.pkg.Clock");
        AppWidgetManager manager = AppWidgetManager.getInstance(org.robolectric.RuntimeEnvironment.getApplication());
        shadowOf(manager).addInstalledProvider(provider);
        shadowOf(manager).setAllowedToBindAppWidgets(true);
        Launcher launcher = start();
        // The extras give screen 1 as a long, cell {2, 3} and span {2, 2}; the saved row of item
        // type 4 has cellX 2 and cellY 3.
        Intent add = new Intent("com.zentelin.iphone.launcher.ACTION_ADD_CUSTOM_WIDGET_EVENT")
                .putExtra("extra_widget_componentname", provider.provider).putExtra("extra_widget_screen", 1L)
                .putExtra("extra_widget_cell", new int[]{2, 3}).putExtra("extra_widget_span", new int[]{2, 2});
        send(launcher, add);
        try (Cursor c = LauncherModel.getDatabase(launcher).rawQuery(
                "SELECT cellX, cellY, appWidgetProvider FROM favorites WHERE itemType = 4", null)) {
            assertTrue(c.moveToFirst());
            assertEquals("2 3 w.pkg/w.pkg.Clock", c.getInt(0) + " " + c.getInt(1) + " " + c.getString(2));
        }
        // A successful add starts no activity and leaves isAddCustomWidget false.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertTrue(!launcher.isAddCustomWidget);

        // A provider that is not installed opens its package's Play Store market URL instead.
        send(launcher, add.putExtra("extra_widget_componentname", new ComponentName("none.pkg", "none.pkg.W")));
        assertEquals("market://details?id=none.pkg", shadowOf(launcher).getNextStartedActivity().getDataString());
    }

    @Test
    public void focusStateIsKept() {
        Launcher launcher = start();
        // The has_focus extra of the focus broadcast is stored in mThemeHasFocus.
        send(launcher, new Intent(launcher.getPackageName() + "_ACTION_FOCUS_STATE").putExtra("has_focus", true));
        assertTrue(launcher.mThemeHasFocus);
    }
}
