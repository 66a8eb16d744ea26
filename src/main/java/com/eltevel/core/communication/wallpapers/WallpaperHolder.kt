package com.eltevel.core.communication.wallpapers

import com.eltevel.core.models.Wallpaper

/**
 * The wallpaper lists of the config by key ("new", "top"); adding under a key replaces its list.
 */
object WallpaperHolder {
    private val wallpapers = HashMap<String, List<Wallpaper>>()

    fun addWallpapers(key: String, list: List<Wallpaper>?) {
        // A null list is stored as empty; an unknown key also reads as empty.
        wallpapers[key] = list.orEmpty()
    }

    fun getWallpapers(key: String): List<Wallpaper> = wallpapers[key].orEmpty()
}
