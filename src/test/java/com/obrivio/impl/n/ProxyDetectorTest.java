package com.obrivio.impl.n;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ProxyDetectorTest {
    @Test
    public void proxyNeedsWifiAndProperties() {
        Context app = RuntimeEnvironment.getApplication();
        System.setProperty("http.proxyHost", "h");
        System.setProperty("http.proxyPort", "1");
        boolean onMobile = ProxyDetector.isProxySet(app);
        shadowOf(app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo())
                .setConnectionType(ConnectivityManager.TYPE_WIFI);
        boolean onWifi = ProxyDetector.isProxySet(app);
        System.clearProperty("http.proxyPort");
        boolean noPort = ProxyDetector.isProxySet(app);
        System.clearProperty("http.proxyHost");
        assertTrue(!onMobile && onWifi && !noPort);
    }
}
