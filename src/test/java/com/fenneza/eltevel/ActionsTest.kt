/*
 * Drives the whole app through AppRunner with servers on 8765 and 8766. The first test moves to
 * wallpaper 2, opens the action buttons and runs each action. It checks the chooser intent, the
 * wallpaper manager, the saved file and the badge and toast each action shows. The second test
 * counts the ad requests the pager sends while paging. The third runs ShowFullscreenAdAction
 * against an InterstitialAd whose load answers on a later looper pass. Its show reports shown then
 * dismissed, or reports a failure if the activity is finishing.
 */
package com.fenneza.eltevel

import android.app.Activity
import android.app.WallpaperManager
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.appcore.preview.actions.ShowFullscreenAdAction
import com.obsavo.android.dialogs.WPLogger
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.AdAvailableOption.BEFORE
import com.obsavo.wallpaper_support.helpers.WallpaperOption
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ActionsTest {
    @get:Rule val app = AppRunner(8765, 8766)

    @Test fun eachActionDoesItsOptionOnThePageImageThenReports() {
        val main = app.launch()
        app.tap(R.id.btn_next, onMain = true)
        assertEquals(2, app.wallpaperId())
        // btnClose shows the page's action buttons, which start hidden.
        app.tap(R.id.btnClose)
        // The file provider URI of wallpaper 2's image. Share and "more" must both hand this to
        // other apps.
        val uri = Uri.parse("content://com.fenneza.eltevel.fileprovider/images/2.png")
        var chooser: Intent? = null
        // Each poll of nextStartedActivity takes the intent off Robolectric's queue. The elvis
        // keeps the first one found so a later poll cannot lose it.
        fun run(button: Int, done: () -> Boolean) {
            chooser = null
            app.v<View>(button).performClick()
            assertTrue(app.idle { chooser = chooser ?: shadowOf(main).nextStartedActivity; done() })
        }
        fun shown(badge: Int, toast: String) = app.v<View>(badge).isShown &&
            app.v<TextView>(R.id.toastMessage).let { it.isShown && it.text.toString() == toast }
        // A chooser intent carries the real intent in EXTRA_INTENT.
        fun inner() = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!

        run(R.id.btnShare) { chooser != null }
        assertEquals(Intent.ACTION_SEND, inner().action)
        assertEquals(uri, inner().getParcelableExtra(Intent.EXTRA_STREAM))
        run(R.id.btnSetWallpaper) { shown(R.id.ivWallpaperSet, "Wallpaper set") }
        val wallpapers = shadowOf(WallpaperManager.getInstance(main))
        // "Set wallpaper" must set the home screen image (FLAG_SYSTEM). The lock screen is checked
        // separately below.
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_SYSTEM))
        run(R.id.btnDownload) { shown(R.id.ivDownloadComplete, "Wallpaper downloaded") }
        // The download must land in Pictures/Wallpapers named by the wallpaper id and match the
        // compared file byte for byte.
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Wallpapers/2.png")
        assertArrayEquals(File("stubs/wallpapers/2.png").readBytes(), saved.readBytes())
        // "More" waits for both the chooser and the toast text "Wallpaper set".
        run(R.id.btnMore) { chooser != null && app.v<TextView>(R.id.toastMessage).text.toString() == "Wallpaper set" }
        assertEquals(Intent.ACTION_ATTACH_DATA, inner().action)
        assertEquals(uri, inner().data)
        run(R.id.btnLockScreen) { shown(R.id.ivLockscreenSet, "Wallpaper set") }
        assertNotNull(wallpapers.getBitmap(WallpaperManager.FLAG_LOCK))
        // After all five actions the progress overlay must be hidden again.
        assertFalse(app.v<View>(R.id.progressContainer).isShown)
    }

    @Test fun pagerAsksForAnAdEveryIntervalAndTheHandlerShowsIt() {
        val main = app.launch()
        val asked = mutableListOf<Int>()
        app.shared.onWallpaperAction.observe(main) {
            // Records the 1-based page each time the pager sends JUST_SHOW_WALLPAPER.
            if (it.option == WallpaperOption.JUST_SHOW_WALLPAPER) asked += app.pager.currentItem + 1
        }
        for (i in 2..6) {
            main.findViewById<View>(R.id.btn_next).performClick()
            assertTrue(app.idle { app.label() == "$i/6" })
        }
        // Paging from 1 to 6 asks at pages 3 and 6 only, which is every third page.
        assertEquals(listOf(3, 6), asked)
        // After the handler shows the ad, adsTimeProvider must refuse another one for now.
        assertFalse(getDaggerAppComponent().adsTimeProvider.canShowAd())
    }

    @Test fun fullscreenAdShowsLoadedAdThenActsOrActsAtOnceOrOnFailure() {
        val done = mutableListOf<ActionValues>()
        // A bare activity that is not finishing, so show() reports shown and then dismissed until
        // finish() is called below.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val ad = ShowFullscreenAdAction(activity, R.string.id_ad_fullscreen, { done += it }, { 0L }, WPLogger())
        val values = ActionValues(1, WallpaperOption.SHARE, null, BEFORE)
        ad.execute(values) // not loaded yet: the action at once
        assertEquals(1, done.size)
        app.idle(50) // loaded
        ad.execute(values)
        // With an ad loaded, execute shows it instead of acting. The action only comes from the
        // posted dismissal.
        assertEquals(1, done.size)
        app.idle(50) // shown and dismissed, then the action
        assertEquals(listOf(values, values), done)
        app.idle(50) // loaded again
        ad.execute(values)
        activity.finish() // left before the ad could show: it fails, and the action still runs
        app.idle(50)
        assertEquals(listOf(values, values, values), done)
    }
}
