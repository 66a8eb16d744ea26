/*
 * The things a wallpaper action can do. WallpaperActionHandler does nothing for
 * JUST_SHOW_WALLPAPER.
 */
package com.obsavo.wallpaper_support.helpers

enum class WallpaperOption {
    SHARE,
    DOWNLOAD,
    SET_WALLPAPER,
    SET_ON_LOCKSCREEN,
    SET_BY_SYSTEM_INTENT,
    JUST_SHOW_WALLPAPER
}
