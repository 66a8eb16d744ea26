/*
 * Browses the app through AppRunner the way a user would. It covers switching lists, paging with
 * the arrows and the page dialog, the image preview and its action buttons, and favourites across
 * a restart. It also checks how the shared view model's changePage and finished-action events
 * affect the page. cached() asks Fresco's disk cache whether the current server's max image for an
 * id is stored, which shows prefetching and loading.
 */
package com.fenneza.eltevel

import android.app.AlertDialog
import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.Uri
import android.view.View
import android.widget.EditText
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.facebook.drawee.backends.pipeline.Fresco
import com.obsavo.wallpaper_support.actions.ActionValues
import com.obsavo.wallpaper_support.helpers.AdAvailableOption.BEFORE
import com.obsavo.wallpaper_support.helpers.WallpaperOption.DOWNLOAD
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BrowseTest {
    @get:Rule val app = AppRunner(8765, 8766)

    private fun cached(id: Int) = Fresco.getImagePipeline()
        .isInDiskCacheSync(Uri.parse(getDaggerAppComponent().serversProvider.currentServer.getWallpaperMax(id)))

    /**
     * Waits up to the idle default for the label and then asserts it, so a timeout fails showing
     * the label actually seen.
     */
    private fun shows(label: String) {
        app.idle { app.label() == label }
        assertEquals(label, app.label())
    }

    @Test fun listsSwitchAndPagesMoveWithArrowsAndPrefetch() {
        val main = app.launch()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is WallpapersPreviewFragment)
        val next = main.findViewById<View>(R.id.btn_next)
        val previous = main.findViewById<View>(R.id.btn_previous)
        // On the first page only the next arrow shows; on the last page only the previous one, as
        // checked after paging.
        assertTrue(next.isShown && !previous.isShown)
        assertTrue(app.idle { cached(2) }) // the next page's image, prefetched
        for (i in 2..6) {
            next.performClick()
            shows("$i/6")
        }
        assertEquals(6, app.wallpaperId())
        assertTrue(previous.isShown && !next.isShown)
        previous.performClick()
        shows("5/6")
        // btn_best switches the list, and the label restarts at "1/6".
        app.tap(R.id.btn_best, onMain = true)
        shows("1/6")
        assertEquals(4, app.wallpaperId()) // the first of "top"
    }

    @Test fun previewLoadsImageSpinsAndTogglesActionButtons() {
        app.launch()
        // The spinner's animation is set before any image is requested.
        assertNotNull(app.v<View>(R.id.progressBar).animation)
        val progress = app.v<View>(R.id.progressContainer)
        assertFalse(progress.isShown)
        // The image is requested only after the window reports itself visible, which Robolectric
        // never does on its own.
        app.showWindow()
        assertTrue(progress.isShown) // the request is submitted
        assertTrue(app.idle { cached(1) && !progress.isShown }) // fetched from the current server
        val buttons = listOf(R.id.tglFavorite, R.id.btnShare, R.id.btnDownload, R.id.btnLockScreen, R.id.btnSetWallpaper, R.id.btnMore)
        // The six action buttons start hidden, and each btnClose tap toggles all of them together.
        assertTrue(buttons.none { app.v<View>(it).isShown })
        app.tap(R.id.btnClose)
        assertTrue(buttons.all { app.v<View>(it).isShown })
        app.tap(R.id.btnClose)
        assertTrue(buttons.none { app.v<View>(it).isShown })
    }

    @Test fun actionLayoutWithoutDownloadWhenServerDisablesIt() {
        // beforeMain runs after the splash screen and before the main activity is built. With
        // downloads off, the page inflates a layout that has no btnDownload but still has
        // btnLockScreen.
        app.launch { getDaggerAppComponent().serversProvider.setIsDownloadEnabled(false) }
        assertNull(app.page()!!.requireView().findViewById<View>(R.id.btnDownload))
        assertNotNull(app.v<View>(R.id.btnLockScreen))
    }

    @Test fun favouriteToggleAddsListsAfterRestartAndRemoves() {
        app.launch()
        app.tap(R.id.btnClose)
        app.tap(R.id.tglFavorite)
        assertEquals("Added to favourites", ShadowToast.getTextOfLatestToast())
        // The favourite added on page 1 must still be listed after a new Application start, as the
        // single page "1/1".
        app.restart()
        app.launch()
        app.tap(R.id.btn_favourite, onMain = true)
        shows("1/1")
        assertEquals(1, app.wallpaperId())
        app.tap(R.id.btnClose)
        app.tap(R.id.tglFavorite)
        assertEquals("Removed from favourites", ShadowToast.getTextOfLatestToast())
        app.tap(R.id.btn_favourite, onMain = true)
        // After the only favourite is removed, the favourites list shows messageText instead of a
        // page.
        assertTrue(app.idle { app.main.findViewById<View>(R.id.messageText).isShown })
    }

    @Test fun indexTapOpensChangePageDialogThatJumps() {
        app.launch()
        app.tap(R.id.elementIndex)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        // The dialog's field comes from the appcore module's resources. Entering "4" jumps to the
        // fourth of six pages.
        dialog.findViewById<EditText>(com.eltevel.appcore.R.id.etb_page).setText("4")
        dialog.getButton(BUTTON_POSITIVE).performClick()
        shows("4/6")
    }

    /**
     * changePage is 1-based. 3 goes to "3/6", 0 is ignored and leaves "3/6" after 300 ms, and 99
     * is clamped to the last page, "6/6".
     */
    @Test fun changePageIgnoresZeroAndClampsToLast() {
        app.launch()
        app.shared.changePage.value = 3
        shows("3/6")
        app.shared.changePage.value = 0
        app.idle(300)
        assertEquals("3/6", app.label())
        app.shared.changePage.value = 99
        shows("6/6")
    }

    /**
     * A finished action for id 99, which no page shows, must show neither the toast nor the
     * download badge.
     */
    @Test fun finishedActionOfAnotherWallpaperLeavesPageAlone() {
        app.launch()
        app.shared.onWallpaperActionFinished.value = ActionValues(99, DOWNLOAD, null, BEFORE)
        app.idle(300)
        assertFalse(app.v<View>(R.id.toastMessage).isShown || app.v<View>(R.id.ivDownloadComplete).isShown)
    }
}
