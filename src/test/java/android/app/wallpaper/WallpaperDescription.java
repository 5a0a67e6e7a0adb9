package android.app.wallpaper;

/**
 * Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class, which SDK 35 lacks, so
 * WallpaperManager can't load under the host without it. Nothing uses it.
 */
public final class WallpaperDescription {
}
