package com.launcher.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * Keeps the current wallpaper as a bitmap until it changes.
 */
public final class WallpaperUtils {
    private static Bitmap sWallpaperCache;

    private WallpaperUtils() {
    }

    /** The current wallpaper, read once and kept; null when there is none. */
    public static synchronized Bitmap getWallpaper(Context context) {
        if (sWallpaperCache == null) {
            sWallpaperCache = readWallpaper(context);
        }
        return sWallpaperCache;
    }

    /** The current wallpaper read now, past the cache; null when there is none. */
    public static Bitmap readWallpaper(Context context) {
        Drawable drawable = WallpaperManager.getInstance(context).getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    public static synchronized void clearWallpaperCache() {
        sWallpaperCache = null;
    }
}
