/*
 * Tests that ProFeatureManager shows only the latest of several premium-dialog requests. Requests
 * pass through both the main looper and LauncherModel's worker looper. The test idles the two
 * loopers in both orders and reads the place extra from the activity that was started.
 */
package com.zentelin.iphone.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.zentelin.iphone.launcher.LauncherModel;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ProFeatureManagerTest {
    @Test
    public void latestRequestWins() throws Exception {
        // Clearing the private static instance field by reflection makes getInstance build a fresh
        // manager, so no request left over from another test is pending.
        Field f = ProFeatureManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        ProFeatureManager m = ProFeatureManager.getInstance();
        ShadowLooper main = shadowOf(Looper.getMainLooper()), worker = shadowOf(LauncherModel.getWorkerLooper());
        Duration s = Duration.ofSeconds(1);
        // Both requests are queued before either looper runs, and the later one, "home", is the
        // place the started activity carries.
        m.requestPremiumDialog("setting");
        m.requestPremiumDialog("home");
        main.idleFor(s);
        worker.idleFor(s);
        assertEquals("home", place());
        // The order is reversed, and this time the worker looper is idled before the main one; the
        // later request, "setting", still wins.
        m.requestPremiumDialog("home");
        m.requestPremiumDialog("setting");
        worker.idleFor(s);
        main.idleFor(s);
        assertEquals("setting", place());
    }

    /**
     * Reads extra_place from the next activity the application started; if none was started,
     * getNextStartedActivity returns null and this throws.
     */
    static String place() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("extra_place");
    }
}
