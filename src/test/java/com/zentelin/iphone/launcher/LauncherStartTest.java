/*
 * Starts the Launcher with one installed app, sends ACTION_ALL_APPS and asserts that the drawer's
 * tab host becomes visible.
 */
package com.zentelin.iphone.launcher;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start: the Launcher started in Robolectric, handed one broadcast. */
@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void startedLauncherHandlesBroadcast() {
        // One installed app gives the drawer an item to count in the first printout.
        TestApps.install("com.example.notes");
        Launcher launcher = TestApps.start();
        // The printouts are only for reading on the console; the assertion checks visibility
        // alone.
        System.out.println("Launcher started; drawer items: " + launcher.mAppsCustomizeContent.getItems().size());
        TestApps.send(launcher, new Intent("com.zentelin.iphone.launcher.ACTION_ALL_APPS"));
        System.out.println("after ACTION_ALL_APPS the drawer is "
                + (launcher.mAppsCustomizeTabHost.getVisibility() == View.VISIBLE ? "shown" : "hidden"));
        assertEquals(View.VISIBLE, launcher.mAppsCustomizeTabHost.getVisibility());
    }
}
