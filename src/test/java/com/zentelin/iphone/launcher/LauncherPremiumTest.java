/*
 * Tests the Launcher's premium and ad-dialog broadcasts. Each test starts a fresh Launcher with no
 * owned SKUs and settings focus off. It sends one broadcast and reports the activity that was
 * started as its short class name followed by its place extra.
 */
package com.zentelin.iphone.launcher;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.PlayStore;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherPremiumTest {
    Launcher l;

    @Before
    public void setUp() {
        // Both are static, so they are reset before the Launcher is built, or one test's values
        // would reach the next.
        PlayStore.owned.clear();
        LauncherSetting.mFocus = false;
        l = Robolectric.buildActivity(Launcher.class).setup().get();
    }

    String send(Intent intent) {
        l.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    String started() {
        Intent i = shadowOf(l).getNextStartedActivity();
        // The greedy regex strips everything up to the last dot, and the place extra is appended;
        // for example, ClearAdDialogActivity with "home" gives "ClearAdDialogActivityhome". It
        // returns null when nothing was started.
        return i == null ? null : i.getComponent().getClassName().replaceAll(".*\\.", "") + i.getStringExtra("extra_place");
    }

    @Test
    public void jlPopupOnlyForNonPrime() {
        Intent popup = new Intent(l.getPackageName() + ".SHOW_JL_POPUP_ACTION");
        // Without the prime key the popup opens MyIncentiveActivity for unlock_screen; with the
        // key nothing is started.
        assertEquals("MyIncentiveActivityunlock_screen", send(popup));
        PlayStore.owned.add("ii_launcher_prime_key");
        assertNull(send(popup));
    }

    @Test
    public void unlockScreenAdDialogAfterOneSecond() {
        // Nothing is started while the looper runs only what is due now; after one more second of
        // main-looper time, ClearAdDialogActivity opens for unlock_screen.
        assertNull(send(new Intent(l.getPackageName() + ".SHOW_UNLOCK_SCREEN_AD_DIALOG.ACTION")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("ClearAdDialogActivityunlock_screen", started());
    }

    @Test
    public void adLoadedNeedsFocusAndPlace() {
        Intent loaded = new Intent("com.launcher.ios.iphone_action_send_mopub_loaded").putExtra("extra_place", "home");
        // The loaded broadcast starts nothing without settings focus. With focus, an empty place
        // still starts nothing, and only place "home" opens the dialog.
        assertNull(send(loaded));
        LauncherSetting.mFocus = true;
        assertNull(send(new Intent(loaded).putExtra("extra_place", "")));
        assertEquals("ClearAdDialogActivityhome", send(loaded));
    }
}
