/*
 * Test helpers shared by the launcher tests through static import.
 */
package com.zentelin.iphone.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Installs launchable apps, starts the Launcher and hands it broadcasts. */
final class TestApps {
    /**
     * The activity is named pkg + ".Main", and its MAIN/LAUNCHER filter makes it appear among
     * launchable activities. addActivityIfNotPresent keeps one activity when the same package is
     * installed twice.
     */
    static ComponentName install(String pkg) {
        ComponentName cn = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        pm.addActivityIfNotPresent(cn);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(cn, filter);
        return cn;
    }

    static Launcher start() {
        // setup drives the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(Launcher.class).setup().get();
    }

    static void send(Launcher launcher, Intent intent) {
        launcher.sendBroadcast(intent);
        // Idling runs the receivers queued on the main looper; work posted to other loopers still
        // has to be idled on those loopers.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
