package com.zentelin.iphone.ad;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.os.Looper;

import com.android.vending.billing.PlayStore;
import com.charging.ad.*;
import com.google.android.gms.ads.AdListener;
import com.lib.facebookad.FacebookAdHelper;
import com.mintegral.msdk.out.*;
import com.zentelin.iphone.launcher.Launcher;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class AdManagersTest {
    Context c = RuntimeEnvironment.getApplication();
    org.json.JSONObject cfg = new org.json.JSONObject();

    void cfg(Object... kv) throws Exception {
        for (int i = 0; i < kv.length; i += 2) {
            cfg.put((String) kv[i], kv[i + 1]);
        }
        c.getSharedPreferences("charging_version", 0).edit().putString("config", cfg.put("admob_appid", "a").toString()).commit();
    }
    Campaign a = new Campaign(), b = new Campaign();

    static Field f(Object o, String n) throws Exception {
        Field f = (o instanceof Class ? (Class<?>) o : o.getClass()).getDeclaredField(n);
        f.setAccessible(true);
        return f;
    }

    static Object get(Object o, String n) throws Exception {
        return f(o, n).get(o);
    }

    int ev(String k) {
        return c.getSharedPreferences("analytics_events", 0).getInt(k, 0);
    }

    @Test
    public void nonPrimeUserAds() throws Exception {
        var l = Robolectric.buildActivity(Launcher.class).setup().get();
        for (String k : "admob_popup_pid admob_cp_pid recent_fb_pid booster_fb_pid charging_fb_pid".split(" ")) {
            cfg(k, "x");
        }
        cfg("use_mobvista_sdk", true);
        Class<?>[] ms = {BoosterAdManager.class, NativeAdManager.class, FacebookAdManager.class, RewardAdManager.class,
                SplashAdManager.class, BannerAdManager.class, InterstitialAdManager.class, MintegralNativeAdPool.class};
        for (var m : ms) {
            f(m, "instance").set(null, null);
        }
        PlayStore.owned.add("ii_launcher_prime_key");
        for (int i = 0; i < 3; i++) {
            l.sendBroadcast(new Intent(l.getPackageName() + ".UPDATE_DESKTOP_DRAWER_AD.ACTION"));
            shadowOf(Looper.getMainLooper()).idle();
            if (PlayStore.owned.remove("ii_launcher_prime_key")) {
                assertEquals(true, get(ChargingAdSwitch.class, "primeUser"));
                assertEquals(false, get(NativeAdManager.getInstance(c), "loading"));
            }
        }
        for (int i = 0; i < 7; i++) {
            assertEquals(i < 5 ? true : 1, get(get(ms[i], "instance"), i < 5 ? "loading" : "state"));
        }
        assertNotNull(MintegralNativeAdPool.getInstance(c).getHandler());
        assertTrue(c.getFileStreamPath("desktop.png").length() > 0);
        assertEquals(1, ev("usage_info"));
    }

    @Test
    public void bannerStates() throws Exception {
        f(BannerAdManager.class, "instance").set(null, null);
        var m = BannerAdManager.getInstance();
        cfg("admob_popup_pid", "p");
        BannerAdManager.init(c);
        m.getBannerView(c);
        var v = get(m, "adView");
        m.refreshIfExpired(c);
        assertSame(v, get(m, "adView"));
        m.reload(c);
        assertNotSame(v, v = get(m, "adView"));
        m.onAdFailedToLoad(0);
        assertNull(m.getBannerView(c));
        assertNotSame(v, v = get(m, "adView"));
        m.onAdLoaded();
        assertSame(v, m.getBannerView(c));
        f(m, "lastLoadTime").set(m, System.currentTimeMillis() - 1799000);
        m.refreshIfExpired(c);
        assertTrue(m.isLoaded());
        f(m, "lastLoadTime").set(m, System.currentTimeMillis() - 1800000);
        m.refreshIfExpired(c);
        assertFalse(m.isLoaded());
    }

    @Test
    public void interstitialStates() throws Exception {
        f(InterstitialAdManager.class, "instance").set(null, null);
        cfg("admob_cp_pid", "i");
        var m = InterstitialAdManager.getInstance(c);
        m.preload(c, "s");
        var ad = m.interstitialAd;
        var l = (AdListener) get(ad, "adListener");
        m.preload(c, "s");
        assertSame(ad, m.interstitialAd);
        l.onAdFailedToLoad(0);
        m.preload(c, "s");
        assertNotSame(ad, m.interstitialAd);
        l.onAdLoaded();
        assertFalse(m.showAd(c, "home"));
        l.onAdOpened();
        m.lastShownTime -= 299000;
        assertFalse(m.isExpired());
        m.lastShownTime -= 1000;
        assertTrue(m.isExpired());
        Launcher.sShowFocusCP = true;
        l.onAdLeftApplication();
        assertEquals(1, ev("admob_reward/admob/interstitial/home/I/click"));
        assertEquals(1, ev("newad_admob_addition_pop_click"));
        l.onAdClosed();
    }

    @Test
    public void versionControlSetsPlacements() throws Exception {
        cfg("facebook_reboot", true, "charging_fb_pid", "c", "recent_fb_pid", "r", "booster_fb_pid", "b");
        var l = Robolectric.buildActivity(Launcher.class).setup().get();
        l.sendBroadcast(new Intent(l.getPackageName() + ".VERSION_CONTROL_ACTION"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("r", get(FacebookAdManager.class, "placementId"));
        assertEquals("b", get(BoosterAdManager.class, "placementId"));
        assertEquals("c", get(FacebookAdHelper.class, "sPlacementId"));
    }

    void load(MtgNativeHandler h) throws Exception {
        ((NativeListener.NativeAdListener) get(h, "adListener")).onAdLoaded(new ArrayList<>(List.of(a, b)), 0);
    }

    @Test
    public void nativePoolAndCache() throws Exception {
        f(MintegralNativeAdPool.class, "instance").set(null, null);
        AdFeatureFlags.enabled = true;
        cfg("use_mobvista_sdk", true, "fb_ad_intermit", 10);
        var p = MintegralNativeAdPool.getInstance(c);
        p.preload(c);
        load(p.getHandler());
        assertSame(a, p.takeCampaign(c));
        assertSame(b, p.takeCampaign(c));
        load(p.getHandler());
        var h = p.getHandler();
        p.lastLoadTime -= 601000;
        assertNull(p.takeCampaign(c));
        assertNotSame(h, p.getHandler());
        var k = MintegralNativeAdCache.getInstance(c);
        k.preload(c);
        load(k.getHandler());
        assertEquals(List.of(a, b), k.getCampaigns(c));
        AdFeatureFlags.enabled = false;
        assertNull(k.getCampaigns(c));
    }
}
