/*
 * Robolectric tests for the ad package. The first drives a set-up Launcher with connectivity
 * broadcasts and checks the interstitial manager's state field after each one. The second checks
 * that DeviceInfoUtil takes the country code from the default locale when the SIM reports none.
 */
package com.zentelin.iphone.ad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.telephony.TelephonyManager;
import com.lib.ch.ChargingVersionService;
import com.zentelin.iphone.launcher.Launcher;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdPackageTest {
    @Test
    public void secondConnectivityChangeLoadsAds() {
        Launcher l = Robolectric.buildActivity(Launcher.class).setup().get();
        // The ad config JSON is committed to the ChargingVersionService.PREFS file before the
        // manager is fetched, so its app and placement ids are stored when the broadcasts arrive.
        l.getSharedPreferences(ChargingVersionService.PREFS, 0).edit()
                .putString("config", "{\"admob_appid\":\"a\",\"admob_cp_pid\":\"c\"}").commit();
        InterstitialAdManager ads = InterstitialAdManager.getInstance(l);
        // Forcing state to 0 makes the starting value known, whatever Launcher setup left in it.
        ads.state = 0;
        // Each array entry is the state expected after one more broadcast: the first leaves it at
        // 0, and the second moves it to 1.
        for (int state : new int[]{0, 1}) {
            l.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            // sendBroadcast only queues the receivers, and idling the main looper runs them before
            // the assert.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(state, ads.state);
        }
    }

    @Test
    public void countryCodeFallsBackToLocale() {
        Context app = RuntimeEnvironment.getApplication();
        // With an empty SIM ISO and Germany as the default locale, the result is "de", the
        // locale's country in lower case.
        shadowOf(app.getSystemService(TelephonyManager.class)).setSimCountryIso("");
        Locale.setDefault(Locale.GERMANY);
        assertEquals("de", DeviceInfoUtil.getCountryCode(app));
    }
}
