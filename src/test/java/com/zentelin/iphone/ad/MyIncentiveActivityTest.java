/*
 * Checks that MyIncentiveActivity's upgrade button behaves according to ownership of the prime SKU
 * in PlayStore.owned: without it the purchase fails and the screen stays open, and with it the
 * user is told they are prime and the activity finishes.
 */
package com.zentelin.iphone.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.launcher.ios.iphone.R;
import com.android.vending.billing.PlayStore;
import com.zentelin.iphone.launcher.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MyIncentiveActivityTest {
    @Before
    public void reset() {
        // PlayStore.owned is a static set, so a prime key added by one test would otherwise leak
        // into the next.
        PlayStore.owned.clear();
    }

    @Test
    public void primeAndNonPrimeUpgradeClick() {
        Robolectric.buildActivity(Launcher.class).setup();
        MyIncentiveActivity a = Robolectric.buildActivity(MyIncentiveActivity.class).setup().get();
        // Nothing is owned yet, so the click ends in the purchase_failed toast once the looper has
        // run, and the activity is not finishing.
        a.findViewById(R.id.upgrade_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(a.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        PlayStore.owned.add("ii_launcher_prime_key");
        // After the prime key is added, this click's toast and finish are checked with no looper
        // idle in between.
        a.findViewById(R.id.upgrade_button).performClick();
        assertEquals(a.getString(R.string.prime_user), ShadowToast.getTextOfLatestToast());
        assertTrue(a.isFinishing());
    }
}
