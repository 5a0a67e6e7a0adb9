/*
 * Robolectric tests for the Launcher's app drawer. They cover folders added by broadcast and saved
 * to the favorites table, hidden apps merged into existing folders, group, teaching, rename and
 * quick-setting broadcasts, app launch after the circle animation, and the home intent. TestApps
 * installs launchable packages, starts the Launcher and delivers broadcasts. Saved folder layouts
 * are read back with cells and compared as strings.
 */
package com.zentelin.iphone.launcher;

import static com.zentelin.iphone.launcher.TestApps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.launcher.ios.iphone.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    private static final String FOLDER = "com.zentelin.iphone.launcher.ACTION_DRAWER_ADD_FOLDER_EVENT";

    /**
     * Installs packages app.n0 to app.n(count-1) and returns their components in that order; a
     * count of 0 gives an empty list. Calling it again reuses names already installed.
     */
    private static ArrayList<ComponentName> apps(int count) {
        ArrayList<ComponentName> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            apps.add(install("app.n" + i));
        }
        return apps;
    }

    /**
     * Rows are ordered by _id, so they come back in insertion order. Each row is written as its
     * cellY followed directly by its cellX, with a space between rows. For example, (x0,y0),
     * (x1,y0), (x0,y1) gives "00 01 10".
     */
    private static String cells(Launcher launcher, long folderId) {
        StringBuilder cells = new StringBuilder();
        try (Cursor c = LauncherModel.getDatabase(launcher).rawQuery(
                "SELECT cellY, cellX FROM favorites WHERE container = ? ORDER BY _id", new String[]{String.valueOf(folderId)})) {
            while (c.moveToNext()) {
                cells.append(c.getInt(0)).append(c.getInt(1)).append(' ');
            }
        }
        return cells.toString().trim();
    }

    /**
     * The static folder map is cleared first, so afterwards its only entry is the folder this
     * broadcast added; null means the broadcast added none.
     */
    private static FolderInfo addFolder(Launcher launcher, int count, String title) {
        LauncherModel.sAppsFolders.clear();
        send(launcher, new Intent(FOLDER).putParcelableArrayListExtra("intent_key_apps", apps(count)).putExtra("intent_key_title", title));
        return LauncherModel.sAppsFolders.isEmpty() ? null : LauncherModel.sAppsFolders.values().iterator().next();
    }

    @Test
    public void folderIsSavedWithItsAppsInColumnsAndShownInTheDrawer() {
        Launcher launcher = start();
        FolderInfo folder = addFolder(launcher, 5, "Games");
        assertEquals("Games", folder.title);
        assertEquals("00 01 02 10 11", cells(launcher, folder.id));
        assertTrue(launcher.mAppsCustomizeContent.getItems().contains(folder));
        assertEquals(5, folder.contents.size());
        // the folder and its apps come back from the database at the next start
        assertEquals("Games", start().mModel.findFolderById((int) folder.id).title);
        // Reading cells as row then column: 4 apps are laid out 2 per row, 5 apps 3 per row, and
        // 10 apps 4 per row.
        assertEquals("00 01 10 11", cells(launcher, addFolder(launcher, 4, "A").id));
        assertEquals("00 01 02 03 10 11 12 13 20 21", cells(launcher, addFolder(launcher, 10, "B").id));
        // A null title falls back to "Folder".
        assertEquals("Folder", addFolder(launcher, 1, null).title.toString());
        // An app list of zero adds no folder, so addFolder returns null.
        assertEquals(null, addFolder(launcher, 0, "Empty"));
    }

    /**
     * Builds a folder of size apps, then calls apps(size + added). That reinstalls the first size
     * names and adds new ones, and subList keeps only the new ones. One folder id and one matching
     * content list are sent through ACTION_HIDE_APPS_CHANGE. Returns the folder's saved cells
     * afterwards.
     */
    private static String addToFolder(Launcher launcher, int size, int added) {
        FolderInfo folder = addFolder(launcher, size, "Hidden");
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add((int) folder.id);
        ArrayList<Object> contents = new ArrayList<>();
        contents.add(new ArrayList<>(apps(size + added).subList(size, size + added)));
        Intent intent = new Intent("com.zentelin.iphone.launcher.ACTION_HIDE_APPS_CHANGE")
                .putIntegerArrayListExtra("extra_hide_apps_change_folder_ids", ids);
        // contents is an ArrayList<Object>, so this resolves to the Serializable overload of
        // putExtra.
        intent.putExtra("extra_hide_apps_change_folder_contents", contents);
        send(launcher, intent);
        return cells(launcher, folder.id);
    }

    @Test
    public void hiddenAppsAreAddedToTheirFolders() {
        Launcher launcher = start();
        // 6 + 2 = 8 apps are laid out 3 per row: rows 0 and 1 are full, and row 2 holds two.
        assertEquals("00 01 02 10 11 12 20 21", addToFolder(launcher, 6, 2));
        // a fifth app needs a third column: the four saved apps move
        assertEquals("00 01 02 10 11", addToFolder(launcher, 4, 1));
    }

    @Test
    public void drawerBroadcasts() {
        install("app.one");
        Launcher launcher = start();
        // The drawer is emptied first, so the one item after ACTION_GROUPS_CHANGE must come from
        // reloading the installed app.
        launcher.mAppsCustomizeContent.setApps(new ArrayList<>());
        send(launcher, new Intent("com.zentelin.iphone.launcher.ACTION_GROUPS_CHANGE"));
        assertEquals(1, launcher.mAppsCustomizeContent.getItems().size());
        assertTrue(Launcher.isAllResetIndicator);

        send(launcher, new Intent("com.zentelin.iphone.launcher.ACTION_SHOW_TEACHING_VIEW"));
        // The teaching view is checked as the drag layer's last child.
        assertEquals(View.VISIBLE, launcher.mDragLayer.getChildAt(launcher.mDragLayer.getChildCount() - 1).getVisibility());

        ComponentName one = new ComponentName("app.one", "app.one.Main");
        // The rename is keyed by the flattened component string, and the drawer icon's label shows
        // the new title.
        send(launcher, new Intent("com.launcher.ios.iphone_editinfo_action")
                .putExtra("extra_app_componentname", one.flattenToString()).putExtra("extra_app_title", "Renamed"));
        assertEquals("Renamed", launcher.mAppsCustomizeContent.findItemView(one).getText().toString());

        launcher.mDragLayer.setVisibility(View.GONE);
        // quick_setting_destroy makes a hidden drag layer visible again. Once
        // pref_is_first_run_welcome is true, the same broadcast leaves it GONE.
        send(launcher, new Intent("quick_setting_destroy"));
        assertEquals(View.VISIBLE, launcher.mDragLayer.getVisibility());
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putBoolean("pref_is_first_run_welcome", true).commit();
        launcher.mDragLayer.setVisibility(View.GONE);
        send(launcher, new Intent("quick_setting_destroy"));
        assertEquals(View.GONE, launcher.mDragLayer.getVisibility());
    }

    @Test
    public void clickedAppStartsAfterTheCircleAndIsCounted() {
        ComponentName one = install("app.one");
        Launcher launcher = start();
        TextView icon = launcher.mAppsCustomizeContent.findItemView(one);
        icon.performClick();
        // The click alone starts nothing; the app is started only after a second of main-looper
        // time has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(one, shadowOf(launcher).getNextStartedActivity().getComponent());

        // After this broadcast, the drawer_sort row for the clicked app holds a count of 1.
        send(launcher, new Intent("com.zentelin.iphone.launcher.ACTION_UPDATA_DRAWER_SOFT"));
        try (Cursor c = LauncherModel.getDatabase(launcher).rawQuery("SELECT count FROM drawer_sort WHERE componentName = ?",
                new String[]{one.flattenToString()})) {
            assertTrue(c.moveToFirst());
            assertEquals(1, c.getInt(0));
        }
    }

    @Test
    public void failedLaunchResetsTheCircleAndSaysSo() {
        Launcher launcher = start();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent no
        // installed activity matches, so gone.app fails to launch.
        shadowOf(launcher.getApplication()).checkActivities(true);
        launcher.mDragLayer.setCircleRadius(50);
        // Calling onAnimationEnd directly skips the animation, and null is passed for the
        // animator. The failure resets the circle radius from 50 to 0 and shows
        // activity_not_found.
        new AppLaunchAnimatorListener(launcher, new Intent().setClassName("gone.app", "gone.app.Main")).onAnimationEnd(null);
        assertEquals(0f, launcher.mDragLayer.getCircleRadius(), 0f);
        assertEquals(launcher.getString(R.string.activity_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeIntentClosesTheDrawerAndEditButtonsScale() {
        Launcher launcher = start();
        launcher.showAllApps(false, true);
        // A MAIN/HOME intent delivered while the drawer is open hides the drawer's tab host once
        // the looper has run.
        launcher.onNewIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, launcher.mAppsCustomizeTabHost.getVisibility());
        assertTrue(Launcher.sLoadFinished);

        View add = launcher.findViewById(R.id.add_button);
        // Pressing the add button scales it to 0.9 and performs haptic feedback constant 1;
        // releasing it scales it back to 1.
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(0.9f, add.getScaleX(), 0f);
        assertEquals(1, shadowOf(add).lastHapticFeedbackPerformed());
        add.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(1f, add.getScaleX(), 0f);
    }
}
