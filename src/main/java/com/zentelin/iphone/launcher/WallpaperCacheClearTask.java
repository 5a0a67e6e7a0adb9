package com.zentelin.iphone.launcher;

import com.launcher.theme.store.util.WallpaperUtils;

/**
 * The background half of WALLPAPER_CHANGED: the cached wallpaper is dropped.
 */
final class WallpaperCacheClearTask implements Runnable {
    @Override
    public final void run() {
        WallpaperUtils.clearWallpaperCache();
    }
}
