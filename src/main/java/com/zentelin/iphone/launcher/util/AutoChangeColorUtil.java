package com.zentelin.iphone.launcher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.ColorUtils;
import android.support.v7.graphics.Palette;

import com.launcher.theme.store.util.WallpaperUtils;

/**
 * Tells whether the wallpaper is light or dark, from the luminance of its palette's swatches
 * weighted by how many pixels each stands for.
 */
public final class AutoChangeColorUtil {
    private static final double SUPER_LIGHT = 0.7;

    private AutoChangeColorUtil() {
    }

    /** The palette of the current wallpaper, or null when there is no wallpaper. */
    public static Palette getWallpaperPalette(Context context) {
        Bitmap wallpaper = WallpaperUtils.readWallpaper(context);
        return wallpaper == null ? null : Palette.from(wallpaper).clearFilters().generate();
    }

    private static double luminance(Palette palette) {
        double sum = 0;
        long population = 0;
        for (Palette.Swatch swatch : palette.getSwatches()) {
            sum += ColorUtils.calculateLuminance(swatch.getRgb()) * swatch.getPopulation();
            population += swatch.getPopulation();
        }
        return population == 0 ? 0.5 : sum / population;
    }

    public static boolean isSuperLight(Palette palette) {
        return luminance(palette) >= SUPER_LIGHT;
    }
}
