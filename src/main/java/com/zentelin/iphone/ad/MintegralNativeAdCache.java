/*
 * Singleton holding native ad campaigns for a fixed Mintegral unit id string, gated by
 * AdFeatureFlags.enabled and ChargingVersionService.isUseMobVistaSdk. preload first asks the SDK
 * to preload two ads when the cache is empty or stale, then builds a new MtgNativeHandler and
 * calls load unless the current handler still holds fresh campaigns. NativeAdCacheListener stores
 * the campaigns and lastLoadTime after a successful load, and getCampaigns hands out that list as
 * is. Freshness uses getFBAdIntermit, taken as minutes.
 */
package com.zentelin.iphone.ad;

import android.content.Context;
import android.text.TextUtils;

import com.lib.ch.ChargingVersionService;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MtgNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MintegralNativeAdCache {
   private static MintegralNativeAdCache instance;
   long lastLoadTime;
   List<Campaign> campaigns = new ArrayList();
   private MtgNativeHandler handler;

   private MintegralNativeAdCache() {
   }

   public static MintegralNativeAdCache getInstance(Context context) {
      // The result is discarded; the singleton keeps no Context.
      context.getApplicationContext();
      if (instance == null) {
         instance = new MintegralNativeAdCache();
      }

      return instance;
   }

   /**
    * Stale means the flag is on and there is no handler, no campaigns, or an age over
    * getFBAdIntermit minutes; with an interval of 30, campaigns loaded 31 minutes ago give
    * 1,860,000 > 1,800,000, so true. With the flag off it returns false.
    */
   private boolean needsReload(Context context) {
      boolean reload = false;
      if (!AdFeatureFlags.enabled) {
         return false;
      }

      if(this.handler == null || this.campaigns.size() == 0) {
         reload = true;
      } else if(System.currentTimeMillis() - this.lastLoadTime > ChargingVersionService.getFBAdIntermit(context) * 60000L) {
         reload = true;
      }

      return reload;
   }

   public final MtgNativeHandler getHandler() {
      return this.handler;
   }

   public final void preload(Context context) {
      if (!AdFeatureFlags.enabled) {
         return;
      }

      if (TextUtils.isEmpty("30931")) {
         return;
      }

      boolean ready;
      // The SDK preload runs only when the cache is stale and the Mobvista switch is on.
      if (this.needsReload(context) && ChargingVersionService.isUseMobVistaSdk(context)) {ready = true;} else {ready = false;}

      if (ready) {
         MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
         HashMap preloadParams = new HashMap();
         preloadParams.put("layout_type", Integer.valueOf(0));
         preloadParams.put("unit_id", "30931");
         preloadParams.put("ad_num", Integer.valueOf(2));
         sdk.preload(preloadParams);
      }

      if(!AdFeatureFlags.enabled) {
         return;
      }

      context = context.getApplicationContext();
      if(!ChargingVersionService.isUseMobVistaSdk(context)) {
         ready = false;
      } else if(TextUtils.isEmpty("30931")) {
         ready = false;
      } else if(this.handler != null && this.campaigns.size() != 0 && !this.needsReload(context)) {
         ready = true;
      } else {
         ready = false;
      }

      if(!ready) {
         Map properties = MtgNativeHandler.getNativeProperties("30931");
         properties.put("ad_num", Integer.valueOf(2));
         // Listeners are attached before load so the result updates this cache.
         this.handler = new MtgNativeHandler(properties, context);
         this.handler.setAdListener(new NativeAdCacheListener(this));
         this.handler.setTrackingListener(new NativeAdCacheTrackingListener(this));
         this.handler.load();
      }

   }

   public final List<Campaign> getCampaigns(Context context) {
      // Returns null when the flag or the Mobvista switch is off; otherwise the live list, which
      // may be empty and is replaced whole by the next successful load.
      return !AdFeatureFlags.enabled?null:(ChargingVersionService.isUseMobVistaSdk(context.getApplicationContext())?(TextUtils.isEmpty("30931")?null:this.campaigns):null);
   }
}
