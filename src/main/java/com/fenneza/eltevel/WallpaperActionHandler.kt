/*
 * Turns posted wallpaper actions into work. The observer set up at construction chooses between
 * the ad action and doAction. doAction runs fetch and then perform on an io thread, and finish
 * goes back on the main thread. perform does one of four things with the image: writes it to
 * public Pictures, sets it as the home or lock screen wallpaper, or caches it and builds a chooser
 * for sharing or for setting by another app. The observer is tied to the activity's lifecycle, so
 * it stops when that activity is destroyed.
 */
package com.fenneza.eltevel

import android.app.WallpaperManager
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.eltevel.appcore.R
import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.appcore.preview.actions.ShowFullscreenAdAction
import com.obsavo.android.dialogs.WPLogger
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.IOException
import okhttp3.Request

/**
 * Handles every ActionValues posted on onWallpaperAction: a fullscreen ad first when the ad break allows it, then the
 * option done on the wallpaper's full image (fetched and processed off the main thread), reporting progress 0 and 100
 * and posting the same ActionValues on onWallpaperActionFinished; a failure only ends the progress.
 */
class WallpaperActionHandler(
    private val activity: FragmentActivity,
    private val actionSharedViewModel: ActionSharedViewModel,
    private val progress: (Int) -> Unit
) {

    private val adAction = ShowFullscreenAdAction(activity, R.string.id_ad_fullscreen, ::doAction, { 0L }, WPLogger())

    init {
        actionSharedViewModel.onWallpaperAction.observe(activity, Observer { values ->
            val adsTime = daggerAppComponent.adsTimeProvider
            // The break is marked before the ad runs, so an action posted right after does not get
            // a second ad. LaunchTest shows that canShowAd is false once markAdShown has been
            // called.
            if (adsTime.canShowAd()) {
                adsTime.markAdShown()
                adAction.execute(values)
            } else {
                doAction(values)
            }
        })
    }

    private fun doAction(values: ActionValues) {
        // Returns before progress starts. Nothing is fetched, no progress is shown and
        // onWallpaperActionFinished is not posted for this option.
        if (values.option == WallpaperOption.JUST_SHOW_WALLPAPER) return
        progress(0)
        // Maybe.fromCallable completes empty when the callable returns null. So perform's null,
        // for download and the set options, reaches the onComplete branch as finish(values, null),
        // while a chooser reaches onSuccess.
        Maybe.fromCallable<Intent> { perform(values, fetch(values.wallpaperId)) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ finish(values, it) }, {
                // Any failure, whether HTTP, decoding or a file write, is only logged and ends the
                // progress. onWallpaperActionFinished is not posted.
                Log.e("WallpaperAction", "${values.option} failed", it)
                progress(100)
            }, { finish(values, null) })
    }

    private fun finish(values: ActionValues, chooser: Intent?) {
        progress(100)
        // Safe to call here because finish runs on the main thread through observeOn.
        chooser?.let { activity.startActivity(it) }
        actionSharedViewModel.onWallpaperActionFinished.postValue(values)
    }

    private fun fetch(id: Int): ByteArray {
        val url = daggerAppComponent.serversProvider.currentServer.getWallpaperMax(id)
        // execute blocks, which is why fetch is only called inside the callable subscribed on the
        // io scheduler. use closes the response even when the status check throws.
        return daggerAppComponent.okHttpBuilder.httpClient.newCall(Request.Builder().url(url).build()).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code} for $url")
            it.body!!.bytes()
        }
    }

    /**
     * Does the option on the image; gives the chooser to start on the main thread, if the option has one.
     */
    private fun perform(values: ActionValues, bytes: ByteArray): Intent? {
        val id = values.wallpaperId
        when (values.option) {
            WallpaperOption.DOWNLOAD -> {
                // Saved as <id>.png in a folder under public Pictures, named by a string resource.
                // The bytes are written unchanged, and a file with the same id is overwritten.
                val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.file_directory_name))
                dir.mkdirs()
                File(dir, "$id.png").writeBytes(bytes)
            }
            WallpaperOption.SET_WALLPAPER -> setWallpaper(bytes, WallpaperManager.FLAG_SYSTEM)
            WallpaperOption.SET_ON_LOCKSCREEN -> setWallpaper(bytes, WallpaperManager.FLAG_LOCK)
            WallpaperOption.SHARE -> {
                val send = Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .putExtra(Intent.EXTRA_STREAM, cachedUri(id, bytes))
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                return Intent.createChooser(send, activity.getString(R.string.share_text))
            }
            WallpaperOption.SET_BY_SYSTEM_INTENT -> {
                val attach = Intent(Intent.ACTION_ATTACH_DATA)
                    .setDataAndType(cachedUri(id, bytes), "image/png")
                    .putExtra("mimeType", "image/png")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                return Intent.createChooser(attach, activity.getString(R.string.btn_set_as))
            }
            else -> Unit
        }
        return null
    }

    private fun setWallpaper(bytes: ByteArray, which: Int) {
        // decodeByteArray gives null for bytes it cannot decode. Throwing here sends that case to
        // the error branch of doAction.
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IOException("Not an image")
        val manager = WallpaperManager.getInstance(activity)
        // The setBitmap overload that takes flags exists from API 24 on. Below that,
        // SET_ON_LOCKSCREEN also falls to the one-argument setBitmap.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            manager.setBitmap(bitmap, null, true, which)
        } else {
            manager.setBitmap(bitmap)
        }
    }

    /**
     * Both chooser options read the image from cache/images/<id>.png, which is overwritten on each
     * use. FileProvider turns that file into a content URI under the packageName.fileprovider
     * authority. The read grant flag on the intent lets the receiving app open that URI.
     */
    private fun cachedUri(id: Int, bytes: ByteArray): Uri {
        val dir = File(activity.cacheDir, "images")
        dir.mkdirs()
        val file = File(dir, "$id.png")
        file.writeBytes(bytes)
        return FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
    }
}
