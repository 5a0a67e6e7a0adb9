package com.zentelin.iphone.launcher.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zentelin.iphone.ad.MyIncentiveActivity;
import com.zentelin.iphone.ad.billing.BillingManager;
import com.zentelin.iphone.launcher.Launcher;
import com.zentelin.iphone.launcher.locker.UnlockPatternActivity;

import java.net.URISyntaxException;

public final class AppUtil {
    public static final int REQUEST_UNLOCK_APP = 1107;

    private AppUtil() {
    }

    /**
     * Opens the activity that the intent URI names; a locked app opens only after its pattern is
     * entered. Returns false when nothing can open it.
     */
    public static boolean openPackageWithAppLock(Activity activity, String uri) {
        Intent intent;
        try {
            intent = Intent.parseUri(uri, 0);
        } catch (URISyntaxException e) {
            return false;
        }
        ComponentName component = intent.resolveActivity(activity.getPackageManager());
        if (component == null) {
            return false;
        }
        if (Launcher.isAppLock(activity, component)) {
            UnlockPatternActivity.startUnlockActivity(activity, REQUEST_UNLOCK_APP, component.getPackageName(), component.getClassName());
        } else {
            activity.startActivity(intent.setComponent(component).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        return true;
    }

    public static boolean isPrimeUser(Context context) {
        return BillingManager.isPurchased("ii_launcher_prime_key");
    }

    /** Opens the package's page in the Play Store app, or on the web without it. */
    public static void gotoGooglePlay(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            context.startActivity(intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void showPremiumDialog(Context context, String source) {
        MyIncentiveActivity.start(context, source, "P");
    }
}
