// Test-only: Robolectric 4.18.1's ShadowWallpaperManager names this SDK 36 class, which SDK 35 lacks; without it
// WallpaperManager can't load in the sandbox.
package android.app.wallpaper;

/**
 * Empty on purpose: the class only has to exist for the shadow to load.
 */
public class WallpaperDescription {
}
