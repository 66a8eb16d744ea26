/*
 * Drives SingleWallpaperViewModel for wallpaper 7 through events: Loaded first, then
 * OnFavouriteChanged sent twice with each value. change() sends the event and idles the main
 * looper so posted work finishes before checks. FavoritesManager must hold 7 once after two adds
 * and not at all after two removes. isFavourite must follow, and exactly one toast is expected per
 * real change.
 */
package com.fenneza.eltevel.singlewallpaper

import android.os.Looper
import com.eltevel.appcore.R
import com.eltevel.appcore.managers.FavoritesManager
import com.eltevel.core.models.Wallpaper
import com.fenneza.eltevel.singlewallpaper.SingleWallpaperViewModel.MainEvent
import com.obsavo.viewmodel.executor.UiThread
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SingleWallpaperViewModelTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun favouriteChangeAddsOrRemovesWithOneToastPerChange() {
        // The 7 passed here matches the mId of the wallpaper in the Loaded event.
        val viewModel = SingleWallpaperViewModel(UiThread(), 7)
        val toasts = mutableListOf<Int>()
        viewModel.showFavouriteToastMessage.observeForever { toasts += it }
        viewModel(MainEvent.Loaded(Wallpaper().apply { mId = 7 }))
        val change = { checked: Boolean ->
            viewModel(MainEvent.OnFavouriteChanged(checked))
            shadowOf(Looper.getMainLooper()).idle()
        }
        change(true)
        // A repeated "true" must neither add 7 twice nor show a second toast.
        change(true)
        assertEquals(listOf(7), FavoritesManager.getFavorites().map { it.id })
        assertEquals(true, viewModel.isFavourite.value)
        change(false)
        change(false)
        assertEquals(false, FavoritesManager.isFavorite(7))
        assertEquals(listOf(R.string.toast_added_to_favorites, R.string.toast_removed_from_favorites), toasts)
    }
}
