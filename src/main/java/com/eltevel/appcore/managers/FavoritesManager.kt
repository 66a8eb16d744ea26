/*
 * Stores the favourites as one JSON array in the Store's shared preferences, which every call
 * reads and rewrites whole. Each change reads the list, builds a new one and saves it through
 * edit, which applies the write asynchronously.
 */
package com.eltevel.appcore.managers

import androidx.core.content.edit
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.core.models.Wallpaper
import com.google.gson.Gson

/**
 * The favourite wallpapers, kept as JSON in the app's preferences, in the order they were added.
 */
object FavoritesManager {
    private const val KEY = "favorites"
    private val gson = Gson()

    /**
     * Read through the component on each access, so the object works only after
     * setDaggerAppComponent has run.
     */
    private val preferences get() = daggerAppComponent.store.sharedPreferences

    fun getFavorites(): List<Wallpaper> =
        preferences.getString(KEY, null)?.let { gson.fromJson(it, Array<Wallpaper>::class.java).toList() } ?: emptyList()

    fun isFavorite(id: Int): Boolean = getFavorites().any { it.id == id }

    fun addToFavorites(wallpaper: Wallpaper) {
        // A wallpaper whose id is already saved is not added a second time.
        if (!isFavorite(wallpaper.id)) save(getFavorites() + wallpaper)
    }

    fun removedFromFavorites(id: Int) {
        save(getFavorites().filter { it.id != id })
    }

    private fun save(favorites: List<Wallpaper>) {
        preferences.edit { putString(KEY, gson.toJson(favorites)) }
    }
}
