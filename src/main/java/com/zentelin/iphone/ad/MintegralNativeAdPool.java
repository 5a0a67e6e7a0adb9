/*
 * Singleton pool of native ad campaigns for a second fixed Mintegral unit id, from which callers
 * take campaigns one at a time. preload asks the SDK to preload two ads when the pool is stale and
 * then calls prepare; prepare and takeCampaign start a new handler load whenever the pool has no
 * handler, no campaigns, or is older than getFBAdIntermit minutes. PopAdNativeListener replaces
 * the campaign list and stamps lastLoadTime on each successful load. AdFeatureFlags.enabled and
 * ChargingVersionService.isUseMobVistaSdk gate every path.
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

public final class MintegralNativeAdPool {
   private static MintegralNativeAdPool instance;
   long lastLoadTime;
   List<Campaign> campaigns = new ArrayList();
   private MtgNativeHandler handler;

   private MintegralNativeAdPool() {
   }

   public static MintegralNativeAdPool getInstance(Context context) {
      context.getApplicationContext();
      if (instance == null) {
         instance = new MintegralNativeAdPool();
      }

      return instance;
   }

   /**
    * Each call drops the previous handler reference and starts a new two-ad request; it does
    * nothing when the flag is off.
    */
   private void loadAds(Context context) {
      if(AdFeatureFlags.enabled) {
         Map properties = MtgNativeHandler.getNativeProperties("30930");
         properties.put("ad_num", Integer.valueOf(2));
         this.handler = new MtgNativeHandler(properties, context);
         this.handler.setAdListener(new PopAdNativeListener(this));
         this.handler.setTrackingListener(new PopAdTrackingListener(this));
         this.handler.load();
      }
   }

   private boolean needsReload(Context context) {
      // Unlike the cache's version, this ignores AdFeatureFlags, so callers check it first.
      // Example: a handler, 2 campaigns, an interval of 10 and an age of 11 minutes give 660,000 >
      // 600,000, so true.
      return this.handler == null || this.campaigns.size() == 0 || System.currentTimeMillis() - this.lastLoadTime > ChargingVersionService.getFBAdIntermit(context) * 60000L;
   }

   public final MtgNativeHandler getHandler() {
      return this.handler;
   }

   public final void preload(Context context) {
      if(!TextUtils.isEmpty("30930") && AdFeatureFlags.enabled) {
         boolean shouldPreload;
         if(this.needsReload(context) && ChargingVersionService.isUseMobVistaSdk(context)) {
            shouldPreload = true;
         } else {
            shouldPreload = false;
         }

         if(shouldPreload) {
            MIntegralSDK sdk = MIntegralSDKFactory.getMIntegralSDK();
            HashMap preloadParams = new HashMap();
            preloadParams.put("layout_type", Integer.valueOf(0));
            preloadParams.put("unit_id", "30930");
            preloadParams.put("ad_num", Integer.valueOf(2));
            sdk.preload(preloadParams);
         }

         this.prepare(context);
      }
   }

   /**
    * Removes the first campaign so each is handed out once: with [A, B] it returns A, then B, then
    * null while starting a load. A stale list also returns null and reloads even if campaigns
    * remain.
    */
   public final Campaign takeCampaign(Context context) {
      if (!AdFeatureFlags.enabled) {
         return null;
      }

      context = context.getApplicationContext();
      if(!ChargingVersionService.isUseMobVistaSdk(context)) {
         return null;
      } else if(TextUtils.isEmpty("30930")) {
         return null;
      } else if(this.handler != null && this.campaigns.size() != 0 && !this.needsReload(context)) {
         Campaign campaign = this.campaigns.get(0);
         // Removes from the list object the listener assigned, so later calls see one fewer
         // campaign.
         this.campaigns.remove(campaign);
         return campaign;
      } else {
         this.loadAds(context);
         return null;
      }
   }

   /**
    * Returns true only for a fresh, non-empty pool; otherwise it starts a load and returns false,
    * so the caller has to check again later.
    */
   public final boolean prepare(Context context) {
      if (!AdFeatureFlags.enabled) {
         return false;
      }

      boolean ready;
      context = context.getApplicationContext();
      if(ChargingVersionService.isUseMobVistaSdk(context) && !TextUtils.isEmpty("30930")
              && this.handler != null && this.campaigns.size() != 0 && !this.needsReload(context)) {
         ready = true;
      } else {
         ready = false;
         this.loadAds(context);
      }

      return ready;
   }
}
