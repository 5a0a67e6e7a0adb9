package com.pridefen.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.pridefen.ads.core.CTNative;
import com.pridefen.ads.mraid.WebView;
import com.pridefen.ads.unity.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class CTAdViewTest {
    @Test
    public void refreshAndUnity() throws Exception {
        var main = shadowOf(Looper.getMainLooper());
        var a = Robolectric.setupActivity(Activity.class);
        var v = new CTAdView(a);
        a.setContentView(v);
        v.overlayView = new View(a);
        Object old = v.container;
        v.refresh();
        assertNotSame(old, v.container);
        assertSame(v.container, v.contentView.getParent());
        assertSame(v.container, v.getChildAt(0));
        assertEquals(1, v.getChildCount());
        assertNull(v.overlayView);
        main.idle();
        ((WebView) v.contentView).loadContent("ad");
        assertFalse(main.isIdle());
        main.idle();
        CTUnityService.createInstance();
        var s = CTUnityService.sInstance;
        s.preloadInterstitial(a, "p");
        assertFalse(s.isInterstitialAvailable());
        new InterstitialPreloadListener(s).onAdLoaded(new CTNative());
        assertTrue(s.isInterstitialAvailable());
        Thread t = new Thread(s::showInterstitial);
        t.start();
        t.join();
        assertFalse(main.isIdle());
        main.idle();
    }
}
