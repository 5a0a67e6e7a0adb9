package com.launcher.theme.store.util;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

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
        ParcelFileDescriptor file = WallpaperManager.getInstance(context).getWallpaperFile(WallpaperManager.FLAG_SYSTEM);
        if (file == null) {
            return null;
        }
        try (ParcelFileDescriptor closing = file) {
            return BitmapFactory.decodeFileDescriptor(file.getFileDescriptor());
        } catch (IOException e) {
            return null;
        }
    }

    public static synchronized void clearWallpaperCache() {
        sWallpaperCache = null;
    }
}
