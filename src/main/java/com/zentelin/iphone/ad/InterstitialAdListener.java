/*
 * Receives interstitial callbacks for one InterstitialAdManager and writes into its
 * package-private fields: state on load success or failure, lastShownTime on open, and placement
 * cleared on close. A click that leaves the app is reported to AdmobRewardTracker under the
 * placement last set by preload or showAd, with one more event logged while Launcher.sShowFocusCP
 * is set.
 */
package com.zentelin.iphone.ad;

import android.text.TextUtils;

import com.admob_reward.AdmobRewardTracker;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.zentelin.iphone.analytics.EventLogger;
import com.zentelin.iphone.launcher.Launcher;
import com.zentelin.iphone.launcher.LauncherApplication;

final class InterstitialAdListener extends AdListener {
   final InterstitialAdManager manager;

   InterstitialAdListener(InterstitialAdManager manager) {
      super();
      this.manager = manager;
   }

   @Override
   public final void onAdClicked() {
      super.onAdClicked();
   }

   @Override
   public final void onAdClosed() {
      super.onAdClosed();
      new AdRequest.Builder().build();
      // Clearing placement after close keeps a later leave-application callback from being
      // credited to this showing; closing also resets Launcher.sShowFocusCP.
      this.manager.placement = "";
      Launcher.sShowFocusCP = false;
   }

   @Override
   public final void onAdFailedToLoad(int errorCode) {
      super.onAdFailedToLoad(errorCode);
      // The failed state lets the next preload or showAd create a new ad.
      this.manager.state = InterstitialAdManager.STATE_FAILED;
   }

   @Override
   public final void onAdImpression() {
      super.onAdImpression();
   }

   @Override
   public final void onAdLeftApplication() {
      super.onAdLeftApplication();
      // Only tracked when a placement is known; for example, after showAd(ctx, "home") a click
      // sends placement "home" with action "click".
      if (!TextUtils.isEmpty(this.manager.placement)) {
         //点击打点
         AdmobRewardTracker.AdmobRewardEvent eventNew = new AdmobRewardTracker.AdmobRewardEvent();
         eventNew.network = "admob";
         eventNew.adType = "interstitial";
         eventNew.placement = this.manager.placement;
         eventNew.category = "I";
         eventNew.action = "click";
         AdmobRewardTracker.track(LauncherApplication.getContext(), eventNew);
         // The extra pop-click event is logged only while sShowFocusCP is still true, which
         // onAdClosed resets.
         if (Launcher.sShowFocusCP) {
            EventLogger.logEvent(LauncherApplication.getContext(), "newad_admob_addition_pop_click");
         }

      }
   }

   @Override
   public final void onAdLoaded() {
      super.onAdLoaded();
      // The loaded state is the one showAd requires.
      this.manager.state = InterstitialAdManager.STATE_LOADED;
   }

   @Override
   public final void onAdOpened() {
      super.onAdOpened();
      // This stamp feeds isExpired in the manager and marks when the ad opened, not when it
      // loaded.
      this.manager.lastShownTime = System.currentTimeMillis();
   }
}
