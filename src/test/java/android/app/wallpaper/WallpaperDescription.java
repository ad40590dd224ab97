// Robolectric 4.18.1's WallpaperManager shadow names this API 36 class, which android-all 35
// lacks; without it the first use of WallpaperManager fails to load.
package android.app.wallpaper;

public final class WallpaperDescription {
}
