/*
 * Runnable that ProFeatureManager posts 500 ms later on the handler of the thread that created it,
 * showing the premium dialog for the "setting" source.
 */
package com.zentelin.iphone.ad;

import com.zentelin.iphone.launcher.LauncherApplication;
import com.zentelin.iphone.launcher.util.AppUtil;

final class PremiumDialogImmediateTask implements Runnable {
   final ProFeatureManager manager;

   PremiumDialogImmediateTask(ProFeatureManager manager) {
      this.manager = manager;
   }

   @Override
   public final void run() {
      // settingSource is read when the task runs; for this task it holds "setting".
      AppUtil.showPremiumDialog(LauncherApplication.getContext(),
              manager.settingSource);
   }
}
