package com.fenneza.eltevel

import androidx.lifecycle.ViewModel
import com.obsavo.livedata.SingleLiveEvent
import com.obsavo.wallpaper_support.actions.ActionValues

/**
 * Events shared by the main activity and its fragments (the activity's instance, through Koin's sharedViewModel).
 */
class ActionSharedViewModel : ViewModel() {
    /**
     * All fragments must take the activity's instance, or they will not see each other's events.
     */
    val onWallpaperAction = SingleLiveEvent<ActionValues>()
    val onWallpaperActionFinished = SingleLiveEvent<ActionValues>()
    /**
     * Carries the index of the page to show.
     */
    val changePage = SingleLiveEvent<Int>()
    val closeMainMenu = SingleLiveEvent<Unit>()
    val closeSingleWallpaperMenu = SingleLiveEvent<Unit>()
}
