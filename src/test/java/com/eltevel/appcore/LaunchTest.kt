package com.eltevel.appcore

import android.content.DialogInterface.BUTTON_POSITIVE
import android.net.ConnectivityManager
import android.view.View
import android.widget.TextView
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.core.StaticValues
import com.eltevel.core.communication.wallpapers.WallpaperHolder
import com.facebook.drawee.backends.pipeline.Fresco
import com.fenneza.eltevel.AppRunner
import com.fenneza.eltevel.MainActivity
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LaunchTest {
    @get:Rule val app = AppRunner(8765, 8766)

    @Test fun launchStoresConfigAndOpensMain() {
        val splash = app.splash()
        // The splash must start MainActivity and finish itself.
        assertEquals(MainActivity::class.java.name, app.started(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
        assertTrue(Fresco.hasBeenInitialized())
        // The served data lists wallpapers 1 to 6 for new and the order 4, 6, 5, 3, 2, 1 for top.
        assertEquals((1..6).toList(), WallpaperHolder.getWallpapers("new").map { it.id })
        assertEquals(listOf(4, 6, 5, 3, 2, 1), WallpaperHolder.getWallpapers("top").map { it.id })
        assertEquals(3, StaticValues.fullAdsInterval)
        val c = getDaggerAppComponent()
        // Both ports are up, so either may be current and the regex accepts both. The list still
        // has one entry.
        assertTrue(c.serversProvider.currentServer.address.matches(Regex("http://127.0.0.1:876[56]/")))
        assertEquals(1, c.serversProvider.servers.size)
        assertTrue(c.serversProvider.isDownloadEnabled)
        assertEquals("1010", c.adsPatternProvider.pattern)
        c.adsTimeProvider.markAdShown()
        assertFalse(c.adsTimeProvider.canShowAd()) // the 30 s break is set
    }

    @Test fun fastestServerIsPickedAndItsLogShownAfterElevenTaps() {
        app.launch()
        val sp = getDaggerAppComponent().serversProvider
        // PingQuery's pick is an entry of the server list, not the config's own defaultServer object
        assertTrue(app.idle { sp.currentServer === sp.servers[0] })
        val a = sp.servers[0].address
        // serverLogs is passed as the failure message, so a failing run prints the whole log.
        assertTrue(sp.serverLogs, sp.serverLogs.contains("$a: (ok, ") && sp.serverLogs.contains("Wybrany: $a"))
        val text = app.main.findViewById<View>(com.fenneza.eltevel.R.id.messageText)
        // Ten taps show no dialog. The eleventh opens one whose message is exactly serverLogs.
        repeat(10) { text.performClick() }
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        text.performClick()
        assertEquals(sp.serverLogs, shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)
    }
}

@RunWith(RobolectricTestRunner::class)
class ServerConfigLoaderTest {
    @get:Rule val app = AppRunner()

    /**
     * Only port 8766 answers, so the loader must fall back to the second server.
     */
    @Test fun fallsBackToServer2() {
        app.serve(8766)
        app.launch()
        assertEquals("http://127.0.0.1:8766/", getDaggerAppComponent().serversProvider.currentServer.address)
    }

    @Test fun failureShowsNoInternetOnlyOfflineThenRefreshAndReconnectRetry() {
        // With the network up but no server answering, started returns null and no dialog appears.
        assertNull(app.started(app.splash(), 1000)) // online, no server: nothing
        assertNull(ShadowDialog.getLatestDialog())
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val online = manager.activeNetworkInfo
        val cm = shadowOf(manager)
        // A null active network makes the app see itself as offline, which brings up the
        // no-internet dialog.
        cm.setActiveNetworkInfo(null)
        val splash = app.splash()
        fun dialog() = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog?
        assertTrue(app.idle { dialog()?.isShowing == true })
        val first = dialog()!!
        assertEquals("No internet connection", first.findViewById<TextView>(android.R.id.message)!!.text.toString())
        first.getButton(BUTTON_POSITIVE).performClick() // refresh: loads again, fails again
        // Refresh retries the load, which fails again and shows a new dialog instance. That is why
        // the check requires a dialog other than the first.
        assertTrue(app.idle { dialog() !== first && dialog()!!.isShowing })
        // Serving 8765, restoring the network and calling onAvailable on every registered callback
        // act as the reconnection. After it, the splash must move on, show the toast and close the
        // dialog.
        app.serve(8765)
        cm.setActiveNetworkInfo(online)
        cm.networkCallbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }
        assertNotNull(app.started(splash))
        assertEquals("Internet connection is back", ShadowToast.getTextOfLatestToast())
        assertFalse(dialog()!!.isShowing)
    }
}
