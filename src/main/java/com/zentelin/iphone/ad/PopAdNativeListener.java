/*
 * Load callback for MintegralNativeAdPool that swaps in the new campaign list and refreshes its
 * timestamp, and logs each click with the channel value "mobvista"; the other callbacks are empty.
 */
package com.zentelin.iphone.ad;

import com.zentelin.iphone.analytics.EventLogger;
import com.zentelin.iphone.launcher.LauncherApplication;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

final class PopAdNativeListener implements NativeListener.NativeAdListener {
   final MintegralNativeAdPool pool;

   PopAdNativeListener(MintegralNativeAdPool pool) {
      this.pool = pool;
   }

   @Override
   public final void onAdClick(Campaign campaign) {
      EventLogger.logEvent(LauncherApplication.getContext(), "new_pop_ad_click_channel_para", "mobvista");
   }

   @Override
   public final void onAdFramesLoaded(List<Frame> frames) {
   }

   @Override
   public final void onAdLoadError(String message) {
   }

   @Override
   public final void onAdLoaded(List<Campaign> campaigns, int template) {
      if(campaigns != null) {
         // takeCampaign removes from this same list object, so the pool uses up what this callback
         // delivered. A null list keeps the old one while lastLoadTime still moves forward.
         this.pool.campaigns = campaigns;
      }

      this.pool.lastLoadTime = System.currentTimeMillis();
   }

   @Override
   public final void onLoggingImpression(int adSourceType) {
   }
}
