/*
 * Robolectric tests for guest mode, unread badges, the battery saver flag and locked apps. The
 * guest-mode broadcast first opens the setup page, where apps are picked and a pattern is saved. A
 * second broadcast then asks for the pattern through UnlockPatternActivity, and its result turns
 * guest mode on. The other tests post a notification to check the unread count on the drawer
 * label, and mark an app locked to check that clicking it asks for the pattern.
 */
package com.zentelin.iphone.launcher;

import static com.zentelin.iphone.launcher.TestApps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import com.launcher.ios.iphone.R;
import com.zentelin.iphone.launcher.locker.UnlockPatternActivity;
import com.zentelin.iphone.launcher.notification.UnreadNotificationListener;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GuestModeBadgeTest {
    private static final String GUEST = "com.zentelin.iphone.launcher.ACTION_UNLOCK_GUEST_MODE";

    @Test
    public void guestModeIsSetUpOnItsPageThenTheLockScreenTurnsItOn() {
        // Two apps are installed so the first two checkboxes on the guest-mode page have apps
        // behind them.
        install("app.hidden");
        install("app.hidden2");
        Launcher launcher = start();
        send(launcher, new Intent(GUEST));
        // With no pattern saved, the broadcast adds 1 to an analytics counter and starts
        // LauncherSetting, which is built from that very intent.
        assertEquals(1, launcher.getSharedPreferences("analytics_events", 0).getInt("Sidebar/guestModeClickNotSetPassword", 0));
        LauncherSetting page = Robolectric.buildActivity(LauncherSetting.class, shadowOf(launcher).getNextStartedActivity()).setup().get();
        ViewGroup apps = page.findViewById(R.id.guest_mode_apps);
        ((CheckBox) apps.getChildAt(0)).setChecked(true);
        ((CheckBox) apps.getChildAt(1)).setChecked(true);
        // Saving with no pattern shows guest_mode_no_pattern and keeps the page open; after "123"
        // is entered, saving finishes it.
        page.findViewById(R.id.guest_mode_save).performClick();
        assertEquals(page.getString(R.string.guest_mode_no_pattern), ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());
        ((EditText) page.findViewById(R.id.guest_mode_pattern)).setText("123");
        page.findViewById(R.id.guest_mode_save).performClick();
        assertTrue(page.isFinishing());

        // With a pattern saved, the same broadcast starts UnlockPatternActivity for result with
        // request code 1105.
        send(launcher, new Intent(GUEST));
        ShadowActivity.IntentForResult unlock = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1105, unlock.requestCode);
        UnlockPatternActivity lock = Robolectric.buildActivity(UnlockPatternActivity.class, unlock.intent).setup().get();
        GridLayout dots = lock.findViewById(R.id.pattern_grid);
        // Dot numbers are 1-based, so dot n is grid child n - 1.
        for (int dot : new int[]{1, 2, 4, 1, 2}) {
            dots.getChildAt(dot - 1).performClick();
        }
        // After the taps 1, 2, 4, 1, 2 the hint reads unlock_pattern_wrong and the activity stays
        // open; one more tap on dot 3 finishes it.
        assertEquals(lock.getString(R.string.unlock_pattern_wrong), ((TextView) lock.findViewById(R.id.unlock_hint)).getText().toString());
        assertFalse(lock.isFinishing());
        dots.getChildAt(2).performClick();
        assertTrue(lock.isFinishing());
        // Robolectric does not pass the result back by itself, so it is handed to the Launcher
        // here; the drawer is then empty.
        shadowOf(launcher).receiveResult(unlock.intent, shadowOf(lock).getResultCode(), null);
        assertTrue(launcher.mAppsCustomizeContent.getItems().isEmpty());

        send(launcher, new Intent(GUEST));
        // With guest mode on, the broadcast asks for the pattern under request code 1106 instead.
        assertEquals(1106, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void unreadNotificationsShowOnTheAppsBadge() {
        ComponentName app = install("app.chat");
        Launcher launcher = start();
        send(launcher, new Intent("com.launcher.ios.iphone.action_register_notification_listener"));
        // The register broadcast opens the system notification-listener settings.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        UnreadNotificationListener listener = Robolectric.setupService(UnreadNotificationListener.class);
        // A notification posted for app.chat makes the app's drawer label end with "(1)" after the
        // next broadcast and looper idle.
        listener.onNotificationPosted(new StatusBarNotification("app.chat", "app.chat", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0));
        // An intent with no action is sent only for the main-looper idle that send performs after
        // it.
        send(launcher, new Intent());
        assertTrue(launcher.mAppsCustomizeContent.findItemView(app).getText().toString().endsWith("(1)"));

        // The component string stored in pref_more_missed_call_count_string becomes
        // Launcher.phone_icon_name after ACTION_UPDATE_UNREAD.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_more_missed_call_count_string", "p/p.Dial").commit();
        send(launcher, new Intent("com.zentelin.iphone.launcher.ACTION_UPDATE_UNREAD"));
        assertEquals("p/p.Dial", Launcher.phone_icon_name);
    }

    @Test
    public void batterySaverFlagAndLockedAppsAskForThePattern() {
        ComponentName locked = install("app.locked");
        Launcher launcher = start();
        send(launcher, new Intent("com.zentelin.iphone.launcher.ACTION_ACTIVITY_BATTERY_SAVER"));
        assertTrue(launcher.mBatterySaverStarted);

        // Once the package is in pref_common_locked_apps, clicking its icon starts an activity for
        // result whose intent names the package under EXTRA_PACKAGE.
        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_common_locked_apps", "app.locked").commit();
        launcher.mAppsCustomizeContent.findItemView(locked).performClick();
        Intent unlock = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("app.locked", unlock.getStringExtra(UnlockPatternActivity.EXTRA_PACKAGE));
    }
}
