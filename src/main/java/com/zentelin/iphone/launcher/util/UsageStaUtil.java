package com.zentelin.iphone.launcher.util;

import android.content.Context;
import android.view.View;

/** SKELETON (issue 7). */
public final class UsageStaUtil {
    public static void checkDesktopScreenShot(Context context, View desktop) {
    }

    public static void checkSendUsageInfo(Context context) {
    }
}
