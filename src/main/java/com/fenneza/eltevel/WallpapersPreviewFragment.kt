/*
 * A fragment that pages through one category's wallpapers in a ViewPager2, with one child preview
 * fragment per wallpaper, each labelled with its position and the total. It sends the category id
 * and type to the container view model, rebuilds the pager list whenever wallpapersLoaded emits,
 * and shows or hides the empty message and arrow buttons from the view model's flags. Wallpapers
 * the view model hands to preloader are prefetched into Fresco's disk cache. Each page selection
 * counts toward a full-screen ad request, reports the position to the view model and closes the
 * open menus. Jumps arrive from the shared view model as 1-based page numbers, arrow taps move one
 * page, and progress values go to the current child.
 */
package com.fenneza.eltevel

import android.app.AlertDialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.core.StaticValues
import com.eltevel.core.models.Wallpaper
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.datasource.DataSource
import com.facebook.datasource.DataSubscriber
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.request.ImageRequest
import com.fenneza.eltevel.wallpapersContainer.WallpaperContainerViewModel
import com.obsavo.android.fragments.BaseViewModelFragment
import com.obsavo.android.fragments.nonNull
import com.obsavo.android.fragments.serializableArg
import com.obsavo.android.hide
import com.obsavo.android.logic.impl.ListAdapter
import com.obsavo.android.show
import com.obsavo.livedata.call
import com.obsavo.statemachine.base.viewBinding
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import java.util.concurrent.atomic.AtomicInteger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.fenneza.eltevel.databinding.WallpapersPreviewFragmentBinding

class WallpapersPreviewFragment : BaseViewModelFragment() {

    private val binding by viewBinding(WallpapersPreviewFragmentBinding::inflate)

    /**
     * getInstance sets both values before the fragment is shown, because onViewCreated reads them
     * to build the Init event.
     */
    var categoryType by nonNull(serializableArg<String>())
    var categoryId by nonNull(serializableArg<Int>())

    private val actionSharedViewModel by sharedViewModel<ActionSharedViewModel>()
    private val wallpaperViewModel by viewModel<WallpaperContainerViewModel>()

    /**
     * Counts page selections since the last full-screen ad request; tryShowFullscreenAd resets it
     * to 0.
     */
    private val counter = AtomicInteger(0)

    companion object {
        fun getInstance(categoryId: Int, type: String) = WallpapersPreviewFragment().also {
            it.categoryType = type
            it.categoryId = categoryId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionSharedViewModel.changePage.observe {
            changePage(it)
        }
        wallpaperViewModel(WallpaperContainerViewModel.ContainerEvent.Init(categoryId, categoryType))

        val adapter = ListAdapter<Fragment>()
        // The list starts empty so the pager can be attached before the view model delivers any
        // wallpapers.
        adapter.fillValue(emptyList())
        binding.pager.adapter = FragmentStateViewPageAdapter(this, adapter)

        wallpaperViewModel.wallpapersLoaded.observe { wallpapers ->
            val total = wallpapers.count()
            // Each emission replaces the whole page list, and labels are 1-based, so the third of
            // five wallpapers gets "3/5".
            adapter.fillValue (wallpapers.mapIndexed { index, wallpaper ->
                val position = index + 1
                WallpaperPreviewFragment.newInstance(wallpaper, "$position/$total")
            })
        }

        wallpaperViewModel.isEmptyList.observe { it ->
            if (it) {
                binding.noFavoriteMessage.show()
            } else {
                binding.noFavoriteMessage.hide()
            }
        }

        // More than ten taps on the message open the server log dialog
        var counterForLogcat = 0
        binding.messageText.setOnClickListener {
            if (++counterForLogcat > 10) {
                // The count restarts after the dialog opens, so another eleven taps are needed to
                // open it again.
                counterForLogcat = 0
                this.showLogDialog()
            }
        }

        wallpaperViewModel.isBackArrowVisible.observeVisibility(binding.btnPrevious)
        wallpaperViewModel.isNextArrowVisible.observeVisibility(binding.btnNext)
        wallpaperViewModel.preloader.observe { preload(it) }

        binding.pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The increment comes before tryShowFullscreenAd so the ad check includes this
                // selection.
                counter.incrementAndGet()
                tryShowFullscreenAd()
                wallpaperViewModel (WallpaperContainerViewModel.ContainerEvent.OnPageChanged(position))
                actionSharedViewModel.closeMainMenu.call()
                actionSharedViewModel.closeSingleWallpaperMenu.call()
            }
        })

        binding.btnNext.setOnClickListener {
            changeCurrentPage(+1)
        }

        binding.btnPrevious.setOnClickListener {
            changeCurrentPage(-1)
        }
    }

    private fun showLogDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("Log")
            .setMessage(daggerAppComponent.serversProvider.serverLogs)
            .setCancelable(false)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .show()
    }

    private fun preload(wallpaper: Wallpaper) {
        Log.d("PRELOADING", "wallpaperId ${wallpaper.id}")
        val imagePipeline = Fresco.getImagePipeline()

        val request = ImageRequest.fromUri(getImageUrl(wallpaper))

        // Fetches the image into the disk cache only, without decoding it. The subscriber ignores
        // every outcome, so a failed prefetch has no visible effect.
        val dataSource = imagePipeline.prefetchToDiskCache(request, null)
        dataSource.subscribe(object : DataSubscriber<Void> {
            override fun onNewResult(dataSource: DataSource<Void>) {
            }

            override fun onCancellation(dataSource: DataSource<Void>) {

            }

            override fun onFailure(dataSource: DataSource<Void>) {

            }

            override fun onProgressUpdate(dataSource: DataSource<Void>) {

            }

        }, UiThreadImmediateExecutorService.getInstance())
    }

    private fun getImageUrl(wallpaper: Wallpaper): Uri {
        // The URL comes from whichever server is current at call time, so a server switch changes
        // where later prefetches go.
        val wallpaperMax = daggerAppComponent.serversProvider.getCurrentServer().getWallpaperMax(wallpaper.mId)
        return Uri.parse(wallpaperMax)
    }

    private fun tryShowFullscreenAd() {
        // With an interval of 5, the fifth selection posts a JUST_SHOW_WALLPAPER action with an ad
        // BEFORE it and resets the count. An interval of 0 never posts.
        if (StaticValues.fullAdsInterval == counter.get() && StaticValues.fullAdsInterval != 0) {
            actionSharedViewModel.onWallpaperAction.postValue(
                ActionValues(
                    0,
                    WallpaperOption.JUST_SHOW_WALLPAPER,
                    null,
                    AdAvailableOption.BEFORE
                )
            )
            counter.set(0)
        }
    }

    /**
     * The page number is 1-based and is clamped to the item count, so page 8 with 5 items selects
     * index 4. A null page, zero, a negative number or an empty pager changes nothing, and the
     * jump is not animated.
     */
    private fun changePage(page: Int?) {
        if (page != null) {
            val totalSize = (binding.pager.adapter as? FragmentStateViewPageAdapter)?.getItemCount() ?: 0
            val targetPage = if (page <= totalSize) page else totalSize
            if (targetPage > 0) {
                binding.pager.setCurrentItem(targetPage - 1, false)
            }
        }
    }

    private fun changeCurrentPage(pageChange: Int) {
        val adapter = binding.pager.adapter
        if (adapter is FragmentStateViewPageAdapter) {
            val newPage = binding.pager.currentItem + pageChange
            // Steps that would leave the range 0 until itemCount are ignored, so the arrows never
            // wrap around. Valid steps animate.
            if (newPage >= 0 && newPage < adapter.itemCount) {
                binding.pager.setCurrentItem(newPage, true)
            }
        }
    }

    fun propagateProgress(progress: Int) {
        // Any exception thrown while finding the current page is swallowed, so the progress value
        // is silently dropped in that case.
        runCatching {
            val adapter = binding.pager.adapter
            if (adapter is FragmentStateViewPageAdapter) {
                // The inner adapter is the ListAdapter of child fragments, looked up by the
                // pager's current index. Only a WallpaperPreviewFragment receives the progress
                // value.
                val f = adapter.adapter.getItem(binding.pager.currentItem)
                if (f is WallpaperPreviewFragment) {
                    f.propagateProgress(progress)
                }
            }
        }
    }

}
