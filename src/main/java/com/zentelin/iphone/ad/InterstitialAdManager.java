/*
 * Holds the app-wide interstitial: preload creates an InterstitialAd with the shared listener
 * unless one is already loading or loaded, and showAd reports whether a loaded ad counts as shown,
 * otherwise starting a new one. state, placement and lastShownTime are shared with
 * InterstitialAdListener, which moves state to LOADED or FAILED and stamps the opening time. Both
 * entry points first make sure an AdMob app id is known and MobileAds initialized, fetching the id
 * from ChargingVersionService when the constructor got none. The documented order is preload
 * first, then showAd.
 */
package com.zentelin.iphone.ad;

import android.content.Context;
import android.text.TextUtils;

import apk.tool.patcher.RemoveAds;

import com.admob_reward.AdmobRewardTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.zentelin.iphone.launcher.LauncherApplication;
import com.lib.ch.ChargingVersionService;

/**
 * 全局唯一的插屏广告加载管理器（单例模式）。
 */
public final class InterstitialAdManager {
    /**
     * 5 * 60 * 1000 = 300,000 ms, compared with the time since the last opening in isExpired.
     */
    private static final long VALID_PERIOD_MILLIS = 5 * 60 * 1000;//广告有效期为5分钟
    private static InterstitialAdManager instance;
    private static boolean testMode = false;
    int state = STATE_NONE;//广告的状态：1正在加载还未得到回调；2广告已经加载成功；3广告加载失败或者其他未加载的状态
    String placement = "";//广告位置统计 记录下当前插屏广告显示的位置，在插屏广告点击时记录点击来源
    InterstitialAd interstitialAd;
    private String adUnitId;
    private String appId;
    private static final int STATE_NONE = 0;
    private static final int STATE_LOADING = 1;
    static final int STATE_LOADED = 2;
    static final int STATE_FAILED = 3;
    long lastShownTime = -1;//上一次广告展示的时间，用于判断广告过期
    /**
     * One listener instance is set on every InterstitialAd this manager creates, so all of them
     * report into the same fields.
     */
    private AdListener adListener = new InterstitialAdListener(this);

    /**
     * Lazy singleton; only the Context of the first call is used for MobileAds initialization.
     */
    public static InterstitialAdManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterstitialAdManager(context);
        }
        return instance;
    }

    private InterstitialAdManager(Context context) {
        context = context.getApplicationContext();
        if (testMode) {
            MobileAds.initialize(context, "fuck");
        } else {
            // If no app id is available yet, appId stays empty and preload or showAd repeat the
            // lookup.
            appId = ChargingVersionService.getAdMobAppid(context);
            if (!TextUtils.isEmpty(appId)) {
                MobileAds.initialize(context, appId);
            }
        }
    }

    /**
     * 预加载广告。检查当前缓存中是否有可用的广告，或者是否正在加载广告，没有的话，则主动加载广告
     */
    public final void preload(Context context, String placement) {
        //先确保广告能够显示出来
        if (!testMode) {
            if (TextUtils.isEmpty(appId)) {
                appId = ChargingVersionService.getAdMobAppid(context);
                if (TextUtils.isEmpty(appId)) {
                    return;
                } else {
                    MobileAds.initialize(context, appId);
                }
            }
        }

        // An existing ad in LOADING or LOADED is kept and the call returns without touching
        // placement; only a null ad, NONE or FAILED go on to create a new one.
        if (null != interstitialAd) {
            // 判断广告状态：失败或未加载时重新加载
            if (state != STATE_FAILED && state != STATE_NONE) {
                //如果上次已经请求广告了 这次就不要再请求而是回调什么都不做
                return;
            }
        }
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdListener(adListener);
        // placement is updated before the unit id check, so it changes even when the method
        // returns early below.
        this.placement = placement;//用于广告的位置统计

        new AdRequest.Builder().build();
        if (testMode) {
            interstitialAd.setAdUnitId("fuck");
        } else {
            if (TextUtils.isEmpty(adUnitId)) {
                adUnitId = ChargingVersionService.getAdMobCPPid(context);
            }
            // With no unit id the new ad has no unit set and state keeps its earlier value, so a
            // later call builds another ad.
            if (TextUtils.isEmpty(adUnitId)) {
                return;
            }
            interstitialAd.setAdUnitId(adUnitId);
        }

        // 开始进行广告读取
        state = STATE_LOADING;
    }

    /**
     * 插屏广告的缓存是否过期:超出有效时间
     */
    public final boolean isExpired() {
        // With lastShownTime at -1 before any opening, the difference is very large and the result
        // is true; opened 4 minutes ago gives 240,000 < 300,000, so false.
        return (System.currentTimeMillis() - lastShownTime) >= VALID_PERIOD_MILLIS;
    }

    /**
     * 这个方法有两件事=====》1,保证缓存可用 2:显示广告 一般在使用时 先preload 再使用 因此显示广告一般不会显示失败
     */
    public final boolean showAd(Context context, String placement) {
        if (!testMode) {
            if (TextUtils.isEmpty(appId)) {
                appId = ChargingVersionService.getAdMobAppid(context);
                if (TextUtils.isEmpty(appId)) {
                    return false;
                } else {
                    MobileAds.initialize(context, appId);
                }
            }
        }

        // A present ad in LOADING or LOADED tries to show; anything else builds a new ad as
        // preload does and returns false. LOADING, or LOADED while the SDK's isLoaded is false,
        // reaches the final false without a new ad.
        if (interstitialAd != null && state != STATE_FAILED && state != STATE_NONE) {
            if (state == STATE_LOADED) {
                this.placement = placement;//用于广告的位置统计
                // Only an ad that the SDK still reports as loaded is shown and counts as shown.
                if (interstitialAd != null && state == STATE_LOADED && interstitialAd.isLoaded()) {
                    // The popup-show record, the RemoveAds.Zero call and the "show" tracking event
                    // happen only on this path, and returning true tells the caller it was taken.
                    ChargingVersionService.savePopupAdShow(LauncherApplication.getContext());
                    RemoveAds.Zero();
                    if (!TextUtils.isEmpty(placement)) {
                        AdmobRewardTracker.AdmobRewardEvent eventNew = new AdmobRewardTracker.AdmobRewardEvent();
                        eventNew.network = "admob";
                        eventNew.adType = "interstitial";
                        eventNew.placement = placement;
                        eventNew.category = "I";
                        eventNew.action = "show";
                        AdmobRewardTracker.track(LauncherApplication.getContext(), eventNew);
                    }
                    return true;
                }
            }
        } else {
            // Follows preload's creation steps without its pending-ad check, since this branch is
            // reached only when no usable ad exists.
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdListener(adListener);
            this.placement = placement;//用于广告的位置统计

            new AdRequest.Builder().build();
            if (testMode) {
                interstitialAd.setAdUnitId("fuck");
            } else {
                if (TextUtils.isEmpty(adUnitId)) {
                    adUnitId = ChargingVersionService.getAdMobCPPid(context);
                }
                if (TextUtils.isEmpty(adUnitId)) {
                    // Returns false with the new ad created but no unit id set and state
                    // unchanged.
                    return false;
                }
                interstitialAd.setAdUnitId(adUnitId);
            }

            // 开始进行广告读取
            state = STATE_LOADING;
        }
        return false;
    }


}
