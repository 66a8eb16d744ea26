/*
 * Keeps one wallpaper's screen state as a reducer over events, starting from Init. A Loaded event
 * stores the wallpaper with the menu hidden, and favourite and menu events take effect only after
 * that. The favourite toggle writes to FavoritesManager and posts a one-shot toast message id.
 */
package com.fenneza.eltevel.singlewallpaper

import androidx.lifecycle.LiveData
import com.eltevel.appcore.R
import com.eltevel.appcore.managers.FavoritesManager
import com.eltevel.core.models.Wallpaper
import com.obsavo.livedata.SingleLiveEvent
import com.obsavo.statemachine.MviViewModel
import com.obsavo.viewmodel.executor.PostExecutionThread

class SingleWallpaperViewModel(
    postExecutionThread: PostExecutionThread,
    private val wallpaperId: Int
) : MviViewModel<SingleWallpaperViewModel.MainState, SingleWallpaperViewModel.MainEvent>(
    SingleWallpaperViewModel.MainState.Init,
    postExecutionThread
) {

    /**
     * Reads the favourite flag from FavoritesManager rather than from the state, and gives null
     * before a wallpaper is loaded.
     */
    val isFavourite: LiveData<Boolean> = bindState {
        when (it) {
            is MainState.Loaded -> FavoritesManager.isFavorite(it.wallpaper.id)
            else -> null
        }
    }

    val showFavouriteToastMessage = SingleLiveEvent<Int>()

    override fun reduce(state: MainState, event: MainEvent): MainState {
        // Loaded is accepted from any state and resets the menu to hidden, so a reload drops an
        // earlier menu choice.
        return if (event is MainEvent.Loaded) {
            MainState.Loaded(event.wallpaper, false)
        } else if (state is MainState.Loaded) {
            when (event) {
                is MainEvent.OnFavouriteChanged -> {
                    changeFavouriteState(state, event.isChecked)
                    // The favourite change is only a side effect, and the same state object is
                    // returned.
                    state
                }
                // The menu is shown when the toggle is not checked
                is MainEvent.ChangeMenuState -> state.copy(isMenuVisible = !event.isChecked)
                else -> state
            }
        } else state
    }

    /**
     * Acts only when the request differs from what FavoritesManager holds: an already favourite
     * wallpaper with newState true changes nothing and posts no toast.
     */
    private fun changeFavouriteState(state: MainState.Loaded, newState: Boolean) {
        val isFavourite = FavoritesManager.isFavorite(state.wallpaper.id)
        if (isFavourite) {
            if (!newState) {
                FavoritesManager.removedFromFavorites(state.wallpaper.id)
                showFavouriteToastMessage.postValue(R.string.toast_removed_from_favorites)
            }
        } else if (newState) {
            FavoritesManager.addToFavorites(state.wallpaper)
            showFavouriteToastMessage.postValue(R.string.toast_added_to_favorites)
        }
    }

    /**
     * False before loading, so the menu stays hidden until a wallpaper arrives.
     */
    val shouldShowMenu: LiveData<Boolean> = bindState {
        when (it) {
            is MainState.Loaded -> it.isMenuVisible
            else -> false
        }
    }


    sealed class MainState {
        object Init : MainState()
        data class Loaded(val wallpaper: Wallpaper, val isMenuVisible: Boolean) : MainState()
    }

    sealed class MainEvent {
        data class Loaded(val wallpaper: Wallpaper) : MainEvent()
        data class OnFavouriteChanged(val isChecked: Boolean) : MainEvent()
        data class ChangeMenuState(val isChecked: Boolean) : MainEvent()
    }
}
