/*
 * Checks that both ClearAdDialogActivity buttons finish the dialog and that upgrading starts
 * MyIncentiveActivity with the same place extra.
 */
package com.zentelin.iphone.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.launcher.ios.iphone.R;
import com.zentelin.iphone.ad.MyIncentiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClearAdDialogActivityTest {
    @Test
    public void closeAndUpgrade() {
        // Declared outside the loop so the activity from the last pass, the upgrade one, can be
        // checked for the activity it started.
        ClearAdDialogActivity a = null;
        for (int id : new int[]{R.id.close_button, R.id.upgrade_button}) {
            // Each button gets a fresh activity with place "home", since the first click finishes
            // its activity.
            a = Robolectric.buildActivity(ClearAdDialogActivity.class,
                    new Intent().putExtra("extra_place", "home")).setup().get();
            a.findViewById(id).performClick();
            assertTrue(a.isFinishing());
        }
        // Only the upgrade pass's activity is checked: it started MyIncentiveActivity and passed
        // on "home".
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MyIncentiveActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("home", next.getStringExtra("extra_place"));
    }
}
