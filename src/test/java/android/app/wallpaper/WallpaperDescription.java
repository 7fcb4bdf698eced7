package android.app.wallpaper;

/**
 * Test-side stand-in for the API 36 class that Robolectric 4.18.1's ShadowWallpaperManager names
 * in its method signatures: android-all 35 lacks it, so WallpaperManager could not initialise.
 */
public final class WallpaperDescription {
}
