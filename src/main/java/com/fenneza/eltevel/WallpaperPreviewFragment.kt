/*
 * Shows one wallpaper full-screen with Fresco and the action buttons around it. The image comes
 * from the current server's URL, resized to a fraction of the screen, and a controller listener
 * shows and hides the progress overlay. Button clicks post ActionValues to a view model shared
 * with the activity, and finished actions come back through it as a success icon that fades in and
 * out plus a toast shown inside the layout. Both the close toggle and the view model's
 * shouldShowMenu drive menu visibility through onMenuClickAction. wallpaper must be set through
 * newInstance before the view model is first used, because that view model is keyed by
 * wallpaper.id.
 */
package com.fenneza.eltevel

import android.graphics.Point
import android.graphics.drawable.Animatable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Display
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.ToggleButton
import android.widget.ImageButton

import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.appcore.startRotateAnimation
import com.eltevel.appcore.managers.FavoritesManager
import com.eltevel.core.models.Wallpaper
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.common.ResizeOptions
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequest
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.fenneza.eltevel.singlewallpaper.SingleWallpaperViewModel
import com.obsavo.android.fragments.nonNull
import com.obsavo.android.fragments.parcelableArg
import com.obsavo.android.fragments.stringArg
import com.obsavo.android.hide
import com.obsavo.android.show
import com.obsavo.android.logic.actions.VisibilityChangeAction
import com.obsavo.operators.actions.ParametrizedAction
import com.obsavo.operators.fillers.ViewProvider
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.AdAvailableOption
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import com.obsavo.wallpaper_support.helpers.getRealDeviceSizeInPixels

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class WallpaperPreviewFragment : BaseFragment() {

    /**
     * Shown as the text of the elementIndex view; tapping that text opens the page-change dialog.
     */
    private var elementIdx: String by nonNull(stringArg())
    private var wallpaper: Wallpaper by nonNull(parcelableArg())

    /**
     * Koin creates this lazily on first access, with wallpaper.id as its parameter. That first
     * access is the observe call in onViewCreated, so wallpaper must already hold a value by then.
     */
    private val viewModel: SingleWallpaperViewModel by viewModel {
        parametersOf(wallpaper.id)
    }

    /**
     * This instance is scoped to the activity. onWallpaperAction carries action requests out of
     * this fragment, and onWallpaperActionFinished and closeSingleWallpaperMenu carry results back
     * in.
     */
    private val actionSharedViewModel: ActionSharedViewModel by sharedViewModel()

    /**
     * Mirrors the checked state of btnClose; true means the action buttons are hidden.
     */
    var isMenuClosed: Boolean = false

    /**
     * Filled by measureScreen from the default display; the fields stay 0 if the activity or its
     * display is missing.
     */
    private var measuredHeight: Int = 0
    private var measuredWidth: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_wallpaper_preview, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val isDownloadEnabled = getDaggerAppComponent().serversProvider.isDownloadEnabled

        // Lock screen button needs API 24+, download button depends on the server configuration
        val actionLayoutId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isDownloadEnabled) {
            R.layout.action_buttons_layout_all
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !isDownloadEnabled) {
            R.layout.action_buttons_layout_no_download
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && isDownloadEnabled) {
            R.layout.action_buttons_layout_no_lock
        } else {
            R.layout.action_buttons_layout_no_download_no_lock
        }

        val actionButtonContainer = view.findViewById<ViewGroup>(R.id.actionsButtonContainer)
        // Clearing the container first keeps a re-created view from stacking a second button set.
        // Because attachToRoot is true, inflate returns the container itself rather than the
        // inflated layout, so v below is actionsButtonContainer.
        actionButtonContainer.removeAllViews()

        val v: View = layoutInflater.inflate(actionLayoutId, actionButtonContainer, true)

        observe(viewModel.isFavourite) {
            // Setting isChecked here also fires the favourite listener attached below when the
            // state actually changes.
            v.findViewById<ToggleButton>(R.id.tglFavorite)?.isChecked = it
        }
        observe(viewModel.showFavouriteToastMessage, ::showToastMessage)
        // The flag is inverted because onMenuClickAction hides the buttons on true: shouldShowMenu
        // true leads to execute(false), which shows them.
        observe(viewModel.shouldShowMenu) { onMenuClickAction().execute(!it) }

        // Sent only after the observers above are registered, so the first emissions it triggers
        // are received.
        viewModel.invoke(SingleWallpaperViewModel.MainEvent.Loaded(wallpaper))
        observe(actionSharedViewModel.onWallpaperActionFinished, ::notifyOperationFinished)
        // closeAction checks btnClose if it is found under v, which fires the btnClose listener
        // and hides the menu buttons, and it also hides the progress and toast views.
        observe(actionSharedViewModel.closeSingleWallpaperMenu) { closeAction(v) }

        // Both providers are lambdas, so the views are looked up each time an action needs them.
        val loadImageAction : ParametrizedAction<Wallpaper> = prepareLoadImageAction({view.findViewById(R.id.my_image_view)}, {view.findViewById(R.id.progressContainer)})
        loadImageAction.execute(wallpaper)

        val btnClose: ToggleButton? = view.findViewById(R.id.btnClose)
        // Checking the toggle hides the action buttons; unchecking it shows them again.
        btnClose?.setOnCheckedChangeListener { _, isChecked ->
            isMenuClosed = isChecked
            onMenuClickAction().execute(isMenuClosed)
        }
        // The listeners are set again on every layout pass of the container, and each setter
        // replaces the one set before. Each click posts ActionValues with this wallpaper's id, the
        // chosen option, null and AdAvailableOption.BEFORE. postValue delivers the value later on
        // the main thread.
        v.addOnLayoutChangeListener { v: View, _, _, _, _, _, _, _, _ ->
            v.findViewById<ToggleButton?>(R.id.tglFavorite)
                ?.setOnCheckedChangeListener { _, isChecked -> viewModel(SingleWallpaperViewModel.MainEvent.OnFavouriteChanged(isChecked)) }
            v.findViewById<ImageButton?>(R.id.btnShare)?.setOnClickListener {
                actionSharedViewModel.onWallpaperAction.postValue(ActionValues(wallpaper.id, WallpaperOption.SHARE, null, AdAvailableOption.BEFORE))
            }
            v.findViewById<ImageButton?>(R.id.btnDownload)?.setOnClickListener {
                actionSharedViewModel.onWallpaperAction.postValue(ActionValues(wallpaper.id, WallpaperOption.DOWNLOAD, null, AdAvailableOption.BEFORE))
            }
            v.findViewById<ImageButton?>(R.id.btnMore)?.setOnClickListener {
                // The "more" button asks for the wallpaper to be set through the system intent.
                actionSharedViewModel.onWallpaperAction.postValue(ActionValues(wallpaper.id, WallpaperOption.SET_BY_SYSTEM_INTENT, null, AdAvailableOption.BEFORE))
            }
            v.findViewById<ImageButton?>(R.id.btnLockScreen)?.setOnClickListener {
                actionSharedViewModel.onWallpaperAction.postValue(ActionValues(wallpaper.id, WallpaperOption.SET_ON_LOCKSCREEN, null, AdAvailableOption.BEFORE))
            }
            v.findViewById<ImageButton?>(R.id.btnSetWallpaper)?.setOnClickListener {
                actionSharedViewModel.onWallpaperAction.postValue(ActionValues(wallpaper.id, WallpaperOption.SET_WALLPAPER, null, AdAvailableOption.BEFORE))
            }
        }

        val progressBar: View = view.findViewById(R.id.progressBar)
        startRotateAnimation(progressBar)
        val elemIdx : TextView? = view.findViewById(R.id.elementIndex)
        elemIdx?.let {
            it.text = elementIdx
            it.setOnClickListener{
                tryChangeCurrentWallpaper()
            }
        }

        // Run last, so the screen starts with the menu closed and the progress and toast views
        // hidden.
        closeAction(v)
    }

    private fun tryChangeCurrentWallpaper() {
        ChangePageDialog(requireActivity(), actionSharedViewModel).execute()
    }

    private fun showToastMessage(messageId: Int) {
        Toast.makeText(requireContext(), getString(messageId), Toast.LENGTH_SHORT).show()
    }

    private fun onMenuClickAction(): ParametrizedAction<Boolean> {
        // True hides all six buttons and false shows them. Buttons missing from the inflated
        // layout are skipped by the safe calls.
        return ParametrizedAction { shouldShowMenu ->
            val btnIsFavorite: ToggleButton? = view?.findViewById(R.id.tglFavorite)
            val btnShare: View? = view?.findViewById(R.id.btnShare)
            val btnDownload: View? = view?.findViewById(R.id.btnDownload)
            val btnLockScreen: View? = view?.findViewById(R.id.btnLockScreen)
            val btnSetWallpaper: View? = view?.findViewById(R.id.btnSetWallpaper)
            val btnMore: View? = view?.findViewById(R.id.btnMore)
            if (shouldShowMenu) {
                btnIsFavorite?.hide()
                btnShare?.hide()
                btnDownload?.hide()
                btnLockScreen?.hide()
                btnSetWallpaper?.hide()
                btnMore?.hide()
            } else {
                btnIsFavorite?.show()
                btnShare?.show()
                btnDownload?.show()
                btnLockScreen?.show()
                btnSetWallpaper?.show()
                btnMore?.show()
                // The toggle is resynced from FavoritesManager when the menu opens. A change in
                // state here fires the favourite listener too.
                btnIsFavorite?.isChecked = FavoritesManager.isFavorite(wallpaper.id)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Runs before super, so the measured size is set before the base class continues.
        measureScreen()
        super.onActivityCreated(savedInstanceState)
    }

    private fun measureScreen() {
        val size = Point()
        val windowManager : WindowManager? = activity?.windowManager
        val display : Display? = windowManager?.defaultDisplay
        // getSize reports the area available to the app, which can be smaller than the physical
        // screen; getResizeOption uses the real device size instead.
        display?.getSize(size)
        measuredWidth = size.x
        measuredHeight = size.y
    }

    private fun prepareLoadImageAction(
        draweeView: ViewProvider<SimpleDraweeView>,
        progressBarView: ViewProvider<RelativeLayout>
    ): ParametrizedAction<Wallpaper> {

        val visibilityChange = VisibilityChangeAction(progressBarView)
        val controllerListener = object : ControllerListener<ImageInfo> {

            override fun onSubmit(id: String?, callerContext: Any?) {
                // The overlay is shown as soon as a request is submitted; onFinalImageSet and
                // onFailure are the only callbacks that hide it again.
                visibilityChange.execute(VisibilityChangeAction.Visibility.VISIBLE)
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {

                imageInfo?.apply {
                    // For example, a 1080×1920 image gives 0.5625, and the view then sets its
                    // height from its width to keep that shape.
                    val ar = width.toFloat() / height
                    draweeView.view.aspectRatio = ar
                }
                visibilityChange.execute(VisibilityChangeAction.Visibility.GONE)

            }

            override fun onIntermediateImageFailed(id: String?, throwable: Throwable) = Unit
            // The overlay is hidden on failure so the spinner does not stay up.
            override fun onFailure(id: String?, throwable: Throwable) = visibilityChange.execute(VisibilityChangeAction.Visibility.GONE)
            override fun onRelease(id: String) = Unit
            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) = Unit
        }

        // One builder serves every execution of the returned action; each run sets the current
        // controller as the old one so Fresco can reuse it.
        val controllerBuilder = Fresco.newDraweeControllerBuilder().setControllerListener(controllerListener)

        return ParametrizedAction<Wallpaper> {

            controllerBuilder.setOldController(draweeView.view.controller)
            val builder = GenericDraweeHierarchyBuilder.newInstance(resources)
            // A fade duration of 0 makes the image appear at once instead of fading in.
            builder.setFadeDuration(0)

            val uri = getImageUrl(it)

            draweeView.view.hierarchy = builder.build()
            controllerBuilder.setImageRequest(getImageRequest(uri))
            draweeView.view.controller = controllerBuilder.build()
        }
    }

    private fun getImageRequest(uriUrl: Uri): ImageRequest {
        return ImageRequestBuilder.newBuilderWithSource(uriUrl)
            .setResizeOptions(getResizeOption())
            .disableMemoryCache()
            .build()
    }

    private fun getImageUrl(wallpaper: Wallpaper): Uri {
        val url = getDaggerAppComponent()
            .serversProvider
            .currentServer
            .getWallpaperMax(wallpaper.mId)
        return Uri.parse(url)
    }

    private fun getResizeOption(): ResizeOptions {
        val deviceSize: Point = requireContext().getRealDeviceSizeInPixels()

        // For example, a 1080×2340 device on API 28 falls to the else branch: 0.9 gives 972×2106,
        // and toInt truncates. On API 23 the same device gets 0.5, or 540×1170.
        val ratio: Float = when {
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.M -> 0.5f
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.N -> 0.7f
            Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1 -> 0.8f
            else -> 0.9f
        }

        return ResizeOptions(deviceSize.x.times(ratio).toInt(), deviceSize.y.times(ratio).toInt())
    }

    private fun closeAction(v: View) {
        v.findViewById<ToggleButton?>(R.id.btnClose)?.isChecked = true
        hideAllProgressContent()
    }

    private fun showSuccessView(viewId: Int) {
        val successView = view?.findViewById<View>(viewId)
        successView?.show()

        // The set runs the 300 ms fade-in first. The fade-out starts at 2000 ms and ends at 2300
        // ms, and its listener then hides the view. With AnimationSet(false), each child keeps its
        // own interpolator.
        val fadeIn: Animation = AlphaAnimation(0f, 1f).apply {
            interpolator = DecelerateInterpolator()
            duration = 300
        }
        val fadeOut: Animation = AlphaAnimation(1f, 0f).apply {
            interpolator = AccelerateInterpolator()
            startOffset = 2000
            duration = 300
        }

        val animation = AnimationSet(false).apply {
            addAnimation(fadeIn)
            addAnimation(fadeOut)
        }

        // The animation is attached to the view, not started with startAnimation, so it begins
        // when the view is next drawn.
        successView?.animation = animation

        fadeOut.setAnimationListener(object : Animation.AnimationListener {

            override fun onAnimationStart(animation: Animation) = Unit
            override fun onAnimationEnd(animation: Animation) {
                successView?.hide()
            }

            override fun onAnimationRepeat(animation: Animation) = Unit

        })
    }

    private fun notifyOperationFinished(param: ActionValues) {
        // Results for any other wallpaper id are ignored.
        if (param.wallpaperId != wallpaper.id) {
            return
        }
        if (param.wallpaperId == wallpaper.id) {
            when (param.option) {
                WallpaperOption.DOWNLOAD -> showSuccessView(R.id.ivDownloadComplete)
                WallpaperOption.SET_WALLPAPER -> showSuccessView(R.id.ivWallpaperSet)
                WallpaperOption.SET_ON_LOCKSCREEN -> showSuccessView(R.id.ivLockscreenSet)
                else -> Unit
            }
        }
        // SHARE and any other unlisted option give null, so no toast is shown for them.
        val message = when {
            param.option == WallpaperOption.SET_WALLPAPER
                    || param.option == WallpaperOption.SET_ON_LOCKSCREEN
                    || param.option == WallpaperOption.SET_BY_SYSTEM_INTENT -> {
                getString(com.eltevel.appcore.R.string.toast_after_set)
            }
            param.option == WallpaperOption.DOWNLOAD -> getString(com.eltevel.appcore.R.string.after_download_snackbar_message)
            else -> null
        }
        message?.let {
            getProgressContainer()?.hide()
            getToastMessage()?.apply {
                show()
                text = message
            }
            getToastSuccessIcon()?.show()
            // The views are looked up again when the delay ends; if the fragment's view is gone by
            // then, view is null and nothing happens.
            Handler(Looper.getMainLooper()).postDelayed({
                getToastMessage()?.hide()
                getToastSuccessIcon()?.hide()
            }, 2000)
        }
    }

    private fun getToastMessage() = view?.findViewById<TextView>(R.id.toastMessage)

    private fun getToastSuccessIcon() = view?.findViewById<ImageView>(R.id.toast_success_icon)

    private fun getProgressContainer() = view?.findViewById<View>(R.id.progressContainer)

    private fun hideAllProgressContent() {
        getProgressContainer()?.hide()
        getToastMessage()?.hide()
        getToastSuccessIcon()?.hide()
    }

    /**
     * Called from outside the fragment. At 0 the toast is cleared and the progress overlay is
     * shown, at 100 the overlay is hidden, and values in between change nothing.
     */
    fun propagateProgress(progress: Int) {
        if (progress == 0) {
            getToastMessage()?.hide()
            getToastSuccessIcon()?.hide()
            getProgressContainer()?.show()
        }
        if (progress == 100) {
            getProgressContainer()?.hide()
        }
    }

    companion object {

        /**
         * The argument delegates are set here, before the fragment is attached, so the view model
         * and onViewCreated can read wallpaper and elementIdx.
         */
        fun newInstance(wallpaper: Wallpaper, element: String) = WallpaperPreviewFragment().apply {
            this.wallpaper = wallpaper
            this.elementIdx = element
        }

    }

}
