package com.lib.ch;

import static com.lib.ch.ChargingVersionService.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import com.sun.net.httpserver.HttpServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ChargingVersionServiceTest {
    @Test
    public void loadsConfigFromServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(isLoadVersionData(app));
        HttpServer server = ConfigServer.start("{\"admob_appid\":\"a\",\"fb_ad_intermit\":5}".getBytes(), 0);
        SharedPreferences prefs = app.getSharedPreferences(PREFS, 0);
        prefs.edit().putString(KEY_URL, "http://127.0.0.1:" + server.getAddress().getPort()).commit();
        load(app);
        server.stop(0);
        assertEquals("a", getAdMobAppid(app));
        assertEquals(5, getFBAdIntermit(app));
        assertEquals(app.getPackageName() + ".VERSION_CONTROL_ACTION",
                shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertFalse(isLoadVersionData(app));
        prefs.edit().putLong(KEY_LOAD_TIME, 1).commit();
        assertTrue(isLoadVersionData(app));
    }
}
