/*
 * Lazily created singleton that schedules premium dialogs on two handlers and reads per-feature
 * unlock flags from the "pro_feature" preferences. requestPremiumDialog cancels any dialog task
 * pending on either handler, stores the payload as the source, then posts to the creating thread's
 * handler for "setting" or to the worker looper for any other payload. The two Runnable tasks read
 * the stored source when they run.
 */
package com.zentelin.iphone.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zentelin.iphone.launcher.LauncherModel;

@SuppressLint("ApplySharedPref")
public class ProFeatureManager {
    public final static String TAG = ProFeatureManager.class.getName();
    private static ProFeatureManager instance;
    String settingSource = "";
    String otherSource = "";
    private Handler workerHandler = new Handler(LauncherModel.getWorkerLooper());
    /**
     * Bound to the looper of the thread that first calls getInstance, so the singleton should
     * first be obtained on a thread that has a looper.
     */
    private Handler mainHandler = new Handler(Looper.myLooper());
    private Runnable workerDialogTask = new PremiumDialogDelayedTask(
            this);
    private Runnable mainDialogTask = new PremiumDialogImmediateTask(
            this);

    private ProFeatureManager() {
    }

    public static ProFeatureManager getInstance() {
        if (instance == null) {
            instance = new ProFeatureManager();
        }
        return instance;
    }

    /**
     * A key that was never written reads as false.
     */
    public static boolean isFeatureUnlocked(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("pro_feature", Context.MODE_PRIVATE);
        boolean isUnlocked = preferences.getBoolean(key, false);
        return isUnlocked;
    }

    public final void requestPremiumDialog(String payload) {
        // Both pending tasks are cancelled first so only the latest request shows a dialog;
        // "setting" followed by "shop" within 500 ms runs only the worker task, with source
        // "shop".
        mainHandler.removeCallbacks(mainDialogTask);
        workerHandler.removeCallbacks(workerDialogTask);
        if (TextUtils.equals(payload, "setting")) {
            settingSource = payload;
            mainHandler.postDelayed(mainDialogTask, 500L);
        } else {
            otherSource = payload;
            // A null payload also comes here, since TextUtils.equals(null, "setting") is false.
            workerHandler.postDelayed(workerDialogTask, 100L);
        }
    }

}
