package com.zentelin.iphone.launcher;

import static com.zentelin.iphone.launcher.TestApps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Process;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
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

@RunWith(RobolectricTestRunner.class)
public class GuestModeBadgeTest {
    private static final String GUEST = "com.zentelin.iphone.launcher.ACTION_UNLOCK_GUEST_MODE";

    @Test
    public void guestModeOpensItsSetupOrTheLockScreenAndFollowsTheResult() {
        ComponentName hidden = install("app.hidden");
        Launcher launcher = start();
        send(launcher, new Intent(GUEST));
        Intent setup = shadowOf(launcher).getNextStartedActivity();
        assertEquals(LauncherSetting.class.getName(), setup.getComponent().getClassName());
        assertEquals(1, launcher.getSharedPreferences("analytics_events", 0).getInt("Sidebar/guestModeClickNotSetPassword", 0));

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_common_set_hidden_apps_for_guest_mode", "app.hidden").commit();
        send(launcher, new Intent(GUEST));
        ShadowActivity.IntentForResult unlock = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(1105, unlock.requestCode);
        assertEquals(UnlockPatternActivity.class.getName(), unlock.intent.getComponent().getClassName());
        shadowOf(launcher).receiveResult(unlock.intent, Activity.RESULT_OK, null);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(launcher).getBoolean("pref_common_enable_guest_mode", false));
        assertNull(launcher.mAppsCustomizeContent.findItemView(hidden));

        send(launcher, new Intent(GUEST));
        assertEquals(1106, shadowOf(launcher).getNextStartedActivityForResult().requestCode);
    }

    @Test
    public void lockScreenAcceptsOnlyTheSavedPattern() {
        PreferenceManager.getDefaultSharedPreferences(org.robolectric.RuntimeEnvironment.getApplication()).edit()
                .putString("pref_common_unlock_pattern", "123").commit();
        UnlockPatternActivity lock = Robolectric.buildActivity(UnlockPatternActivity.class).setup().get();
        GridLayout dots = lock.findViewById(R.id.pattern_grid);
        for (int dot : new int[]{1, 2, 4}) {
            dots.getChildAt(dot - 1).performClick();
        }
        assertFalse(lock.isFinishing());
        assertEquals(lock.getString(R.string.unlock_pattern_wrong), ((TextView) lock.findViewById(R.id.unlock_hint)).getText().toString());
        for (int dot : new int[]{1, 2, 3}) {
            dots.getChildAt(dot - 1).performClick();
        }
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
    }

    @Test
    public void unreadNotificationsShowOnTheAppsBadge() {
        ComponentName app = install("app.chat");
        Launcher launcher = start();
        send(launcher, new Intent("com.launcher.ios.iphone.action_register_notification_listener"));
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());

        UnreadNotificationListener listener = Robolectric.setupService(UnreadNotificationListener.class);
        listener.onNotificationPosted(new StatusBarNotification("app.chat", "app.chat", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, 0));
        send(launcher, new Intent());
        assertTrue(launcher.mAppsCustomizeContent.findItemView(app).getText().toString().endsWith("(1)"));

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

        PreferenceManager.getDefaultSharedPreferences(launcher).edit().putString("pref_common_locked_apps", "app.locked").commit();
        launcher.mAppsCustomizeContent.findItemView(locked).performClick();
        Intent unlock = shadowOf(launcher).getNextStartedActivityForResult().intent;
        assertEquals("app.locked", unlock.getStringExtra(UnlockPatternActivity.EXTRA_PACKAGE));
    }
}
