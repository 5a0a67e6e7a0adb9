package com.zentelin.iphone.launcher.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import com.launcher.theme.store.util.WallpaperUtils;
import com.zentelin.iphone.analytics.EventLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Daily usage checks: a desktop screenshot and a usage event, each at most once a day. */
public final class UsageStaUtil {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** Saves the desktop over the wallpaper as desktop.png in the files dir. */
    public static void checkDesktopScreenShot(Context context, View desktop) throws IOException {
        if (!due(context, "screenshot")) {
            return;
        }
        Bitmap shot = Bitmap.createBitmap(desktop.getWidth(), desktop.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        Bitmap wallpaper = WallpaperUtils.getWallpaper(context);
        if (wallpaper != null) {
            canvas.drawBitmap(wallpaper, null, new Rect(0, 0, shot.getWidth(), shot.getHeight()), null);
        }
        desktop.draw(canvas);
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "desktop.png"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static void checkSendUsageInfo(Context context) {
        if (due(context, "usage")) {
            EventLogger.logEvent(context, "usage_info");
        }
    }

    /** True at most once a day per key: the first call of the day records the time. */
    private static boolean due(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("usage_sta", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        if (now - prefs.getLong(key, 0) < DAY) {
            return false;
        }
        prefs.edit().putLong(key, now).apply();
        return true;
    }
}
