package com.obsavo.wallpaper_support.actions

import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption

/**
 * A wallpaper action: which wallpaper, what to do with it, an optional extra value (null when
 * there is none) and when an ad may be shown.
 */
data class ActionValues(
    val wallpaperId: Int,
    val option: WallpaperOption,
    val extra: Any?,
    val adOption: AdAvailableOption
)
