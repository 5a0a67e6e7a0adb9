/*
 * Keeps one app-wide banner AdView and a four-value state (none, loading, loaded, failed) that
 * decides whether a caller gets the view, waits, or triggers a new one. getBannerView, reload and
 * refreshIfExpired all lead into loadBanner, which reads the app id and banner unit id from
 * ChargingVersionService when needed and caches them in static fields. This same object is the
 * AdView's listener, so onAdLoaded and onAdFailedToLoad move the state and stamp lastLoadTime.
 * refreshIfExpired uses that stamp and a 30-minute window to replace a stale banner. Nothing here
 * synchronizes access to the singleton or its fields.
 */
package com.zentelin.iphone.ad;

import android.content.Context;
import android.text.TextUtils;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lib.ch.ChargingVersionService;

public final class BannerAdManager extends AdListener {
    /**
     * 30 * 60 * 1000 = 1,800,000 ms; refreshIfExpired keeps a loaded banner younger than this.
     */
    private static final long VALID_PERIOD_MILLIS = 30 * 60 * 1000;//广告有效期为30分钟
    private static BannerAdManager instance;
    private static String appId = "";
    private static String bannerUnitId = "";
    private AdView adView;
    /**
     * Starts at STATE_NONE (0), which getBannerView handles like a failure by building a new view.
     */
    private int state = STATE_NONE;//广告的状态：1正在加载还未得到回调；2广告已经加载成功；3广告加载失败或者其他未加载的状态
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    private static final int STATE_LOADED = 2;
    private static final int STATE_FAILED = 3;
    /**
     * Stays -1 until the first onAdLoaded; it is only read while state is LOADED, by which point
     * onAdLoaded has set it.
     */
    private long lastLoadTime = -1;//上一次广告加载成功的时间，用于判断广告过期

    private BannerAdManager() {
    }

    /**
     * Lazy singleton without locking; two threads calling first at the same moment could each
     * construct an instance.
     */
    public static BannerAdManager getInstance() {
        if (instance == null) {
            instance = new BannerAdManager();
        }
        return instance;
    }

    /**
     * 读取admob的appID并初始化MobileAds
     */
    public static void init(Context context) {
        // When the lookup returns empty, MobileAds stays uninitialized and loadBanner repeats the
        // lookup on its next call.
        appId = ChargingVersionService.getAdMobAppid(context);
        if (!TextUtils.isEmpty(appId)) {
            MobileAds.initialize(context, appId);
        }
    }

    /**
     * Returns early without an app id or banner unit id, leaving adView and state as they were, so
     * a NONE or FAILED state makes the next getBannerView try again.
     */
    private void loadBanner(Context context) {
        if (TextUtils.isEmpty(appId)) {
            appId = ChargingVersionService.getAdMobAppid(context);
            if (TextUtils.isEmpty(appId)) {
                return;
            }
            MobileAds.initialize(context, appId);
        }
        if (TextUtils.isEmpty(bannerUnitId)) {
            // The banner unit id comes from getAdMobPopupPid and is fetched only while the cached
            // value is empty.
            bannerUnitId = ChargingVersionService
                    .getAdMobPopupPid(context);
        }

        if (TextUtils.isEmpty(bannerUnitId)) {
            return;
        }

        // 创建横幅广告
        adView = new AdView(context);
        adView.setAdUnitId(bannerUnitId);
        // Registering this manager as the listener is what lets its onAdLoaded and
        // onAdFailedToLoad update state for this view.
        adView.setAdListener(this);
        new AdRequest.Builder().build();
        state = STATE_LOADING;
    }

    /**
     * Destroys any current view and resets to NONE so getBannerView takes its rebuild branch even
     * when the old banner was loaded or still loading.
     */
    public final void reload(Context context) {
        context = context.getApplicationContext();
        if (adView != null) {
            adView.destroy();
            state = STATE_NONE;
        }
        getBannerView(context);
    }

    /**
     * 横幅广告是否已经加载成功
     */
    public final boolean isLoaded() {
        if (adView == null) {
            return false;
        }
        return state == STATE_LOADED;
    }

    /**
     * 获取横幅广告
     *
     * @return 广告
     */
    public final AdView getBannerView(Context context) {
        // Outcomes: a loaded view is returned; NONE or FAILED destroys the old view, starts a new
        // one and returns null; LOADING returns null with no side effects. Callers must handle
        // null and ask again later.
        context = context.getApplicationContext();
        if (adView != null && state == STATE_LOADED) {
            return adView;
        } else if (state == STATE_FAILED || state == STATE_NONE) {
            if (adView != null) {
                adView.destroy();
            }
            loadBanner(context);
            return null;
        } else if (state == STATE_LOADING) {
            return null;
        } else {
            return null;
        }
    }

    /**
     * Example: loaded at t=0 and called at 20 min, 1,200,000 < 1,800,000 so it returns; called at
     * 31 min it falls through, destroys and rebuilds. A LOADING state is never interrupted, and
     * NONE or FAILED rebuild at once.
     */
    public final void refreshIfExpired(Context context) {
        context = context.getApplicationContext();
        long timeMillis = System.currentTimeMillis();

        //查看缓存是否过期
        if (adView != null && (state == STATE_LOADED)) {
            // 确保是最新的自己广告，判断时间
            //如果缓存没有过期 则什么都不做
            if (timeMillis - lastLoadTime < BannerAdManager.VALID_PERIOD_MILLIS) {
                return;
            }
        }
        if (state == STATE_LOADING) {
            return;
        }
        if (adView != null) {
            adView.destroy();
        }
        loadBanner(context);
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        super.onAdFailedToLoad(errorCode);
        // FAILED makes the next getBannerView or refreshIfExpired build a replacement view.
        state = STATE_FAILED;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        // refreshIfExpired measures the banner's age from this timestamp.
        lastLoadTime = System.currentTimeMillis();
        state = STATE_LOADED;
    }

    @Override
    public final void onAdOpened() {
        super.onAdOpened();
    }
}
