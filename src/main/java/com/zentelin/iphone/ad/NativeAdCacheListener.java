/*
 * Writes load results into MintegralNativeAdCache; clicks, frames, load errors and impressions are
 * ignored.
 */
package com.zentelin.iphone.ad;

import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.NativeListener;

import java.util.List;

final class NativeAdCacheListener implements NativeListener.NativeAdListener {
   final MintegralNativeAdCache cache;

   NativeAdCacheListener(MintegralNativeAdCache cache) {
      this.cache = cache;
   }

   @Override
   public final void onAdClick(Campaign campaign) {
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
         // The SDK's list replaces the cache's list reference; a null list keeps the old campaigns
         // but still refreshes lastLoadTime, so they count as fresh again.
         this.cache.campaigns = campaigns;
      }

      this.cache.lastLoadTime = System.currentTimeMillis();
   }

   @Override
   public final void onLoggingImpression(int adSourceType) {
   }
}
