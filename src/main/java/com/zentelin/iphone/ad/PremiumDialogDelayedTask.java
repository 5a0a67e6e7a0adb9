/*
 * Runnable that ProFeatureManager posts on its worker handler to show the premium dialog for any
 * source other than "setting".
 */
package com.zentelin.iphone.ad;

import com.zentelin.iphone.launcher.LauncherApplication;
import com.zentelin.iphone.launcher.util.AppUtil;

final class PremiumDialogDelayedTask implements Runnable {
    final ProFeatureManager manager;

    PremiumDialogDelayedTask(ProFeatureManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // otherSource is read when the task runs, not when it was posted.
        AppUtil.showPremiumDialog(LauncherApplication.getContext(),
                manager.otherSource);
    }
}
