package com.lib.facebookad;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import com.lib.ch.ChargingVersionService;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ConnectivityReceiverTest {
    @Test
    public void connectivityChangeStartsServiceAndPreparesLoad() {
        Application app = RuntimeEnvironment.getApplication();
        FacebookAdHelper.sInstance = null;
        FacebookAdHelper.init(app);
        FacebookAdHelper.setPlacementId("fb");
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ChargingVersionService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("fb", FacebookAdHelper.sInstance.loadPlacementId);
    }
}
