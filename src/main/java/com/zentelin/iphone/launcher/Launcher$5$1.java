package com.zentelin.iphone.launcher;

import com.launcher.theme.store.util.WallpaperUtils;

/**
 * The background half of WALLPAPER_CHANGED: the cached wallpaper is dropped.
 */
final class Launcher$5$1 implements Runnable {
    final Launcher$5 this$1;

    Launcher$5$1(Launcher$5 receiver) {
        this$1 = receiver;
    }

    @Override
    public final void run() {
        WallpaperUtils.clearWallpaperCache();
    }
}
