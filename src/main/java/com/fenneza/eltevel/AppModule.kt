/*
 * Koin module for the app: one shared UiThread serves as the PostExecutionThread, and three view
 * models are declared.
 */
package com.fenneza.eltevel

import com.fenneza.eltevel.singlewallpaper.SingleWallpaperViewModel
import com.fenneza.eltevel.wallpapersContainer.WallpaperContainerViewModel
import com.obsavo.viewmodel.executor.PostExecutionThread
import com.obsavo.viewmodel.executor.UiThread
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val appModule = module {
    single<PostExecutionThread> { UiThread() }
    // The wallpaper id is supplied as a parameter when the view model is requested.
    viewModel { (id: Int) -> SingleWallpaperViewModel(get(), id) }
    viewModel { WallpaperContainerViewModel(get()) }
    viewModel { ActionSharedViewModel() }
}
