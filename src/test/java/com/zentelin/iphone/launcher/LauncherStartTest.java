package com.zentelin.iphone.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest {
    @Test
    public void startedLauncherHandlesBroadcast() {
        Launcher launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals(View.GONE, launcher.mAppsCustomizeTabHost.getVisibility());
        launcher.sendBroadcast(new Intent("com.zentelin.iphone.launcher.ACTION_ALL_APPS"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, launcher.mAppsCustomizeTabHost.getVisibility());
    }
}
