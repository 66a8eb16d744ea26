/*
 * Holds the wallpapers for one list type and the current page, and exposes them as LiveData for
 * the container screen. Init loads either the favourites from FavoritesManager or the list of the
 * given type from WallpaperHolder, and resets the page to 0. OnPageChanged only moves the
 * position. Because bindState skips nulls, every value stays unset until a list is loaded.
 */
package com.fenneza.eltevel.wallpapersContainer

import androidx.lifecycle.LiveData
import com.eltevel.appcore.managers.FavoritesManager
import com.eltevel.core.communication.wallpapers.WallpaperHolder
import com.eltevel.core.models.Wallpaper
import com.obsavo.statemachine.MviViewModel
import com.obsavo.viewmodel.executor.PostExecutionThread

class WallpaperContainerViewModel(
    postExecutionThread: PostExecutionThread
) : MviViewModel<WallpaperContainerViewModel.State, WallpaperContainerViewModel.ContainerEvent>(
    WallpaperContainerViewModel.State(),
    postExecutionThread
) {

    /**
     * Given only by the state that Init produced, so page changes don't refill the pager.
     */
    val wallpapersLoaded: LiveData<List<Wallpaper>> = bindState { state -> state.wallpapers.takeIf { state.isNewList } }

    val isEmptyList: LiveData<Boolean> = bindState { it.wallpapers?.isEmpty() }

    val isBackArrowVisible: LiveData<Boolean> = bindState { state -> state.wallpapers?.let { state.position > 0 } }

    /**
     * With 3 wallpapers at position 2, this gives 2 < 2, which is false, so the next arrow hides.
     * The back arrow shows because 2 > 0.
     */
    val isNextArrowVisible: LiveData<Boolean> = bindState { state -> state.wallpapers?.let { state.position < it.size - 1 } }

    /**
     * The wallpaper after the current page; nothing on the last page.
     */
    val preloader: LiveData<Wallpaper> = bindState { state -> state.wallpapers?.getOrNull(state.position + 1) }

    override fun reduce(state: State, event: ContainerEvent): State = when (event) {
        is ContainerEvent.Init -> State(
            if (event.type == "favourites") FavoritesManager.getFavorites() else WallpaperHolder.getWallpapers(event.type),
            0,
            true
        )
        is ContainerEvent.OnPageChanged -> state.copy(position = event.position, isNewList = false)
    }

    data class State(val wallpapers: List<Wallpaper>? = null, val position: Int = 0, val isNewList: Boolean = false)

    sealed class ContainerEvent {
        data class Init(val categoryId: Int, val type: String) : ContainerEvent()
        data class OnPageChanged(val position: Int) : ContainerEvent()
    }
}
