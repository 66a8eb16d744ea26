package com.fenneza.eltevel

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewRootImpl
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.eltevel.appcore.ApplicationBase
import com.eltevel.appcore.SplashscreenActivity
import com.eltevel.core.StaticValues
import com.eltevel.core.communication.wallpapers.WallpaperHolder
import com.eltevel.core.models.Wallpaper
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.rules.ExternalResource
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import wallpaperserver.WallpaperServer
import java.time.Duration

/** Runs the app as a user does: servers on [ports], the splash screen, then the main activity it opens. */
class AppRunner(private vararg val ports: Int) : ExternalResource() {
    private val servers = mutableListOf<WallpaperServer>()
    lateinit var main: MainActivity

    override fun before() {
        // WallpaperHolder is static and outlives a test, so both of its lists are set from null
        // first.
        WallpaperHolder.addWallpapers("new", null)
        WallpaperHolder.addWallpapers("top", null)
        // An ads interval of 0 for every test.
        StaticValues.fullAdsInterval = 0
        ShadowChoreographer.setPaused(true) // frames (and view animations) follow the clock that idle() moves
        ports.forEach(::serve)
    }

    override fun after() {
        // Koin must be stopped so the next test's Application can start it again.
        stopKoin()
        Fresco.shutDown() // so each test's ApplicationBase has to set it up again
        servers.forEach { it.stop() }
    }

    fun serve(port: Int) {
        servers += WallpaperServer.start(port)
    }

    /** Idles the main looper in 10 ms steps until [done] (at most [ms] of real time); gives [done]'s answer. */
    fun idle(ms: Long = 10_000, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + ms
        do {
            // idleFor moves the looper clock 10 ms. The sleep gives the server and background
            // threads real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(10)
        } while (!done() && System.currentTimeMillis() < end)
        // done is checked once more after the loop. With the default done, this always idles the
        // full ms and returns false.
        return done()
    }

    fun splash(): SplashscreenActivity = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()

    fun started(a: Activity, ms: Long = 10_000): Intent? {
        var i: Intent? = null
        // nextStartedActivity gives each activity once, so the first one found is kept.
        idle(ms) { i = i ?: shadowOf(a).nextStartedActivity; i != null }
        return i
    }

    fun launch(beforeMain: () -> Unit = {}): MainActivity {
        // The splash must start an activity, and its intent is passed on to the main activity.
        val intent = checkNotNull(started(splash())) { "the splash screen opened nothing" }
        // Runs before the main activity exists, so whatever it changes is already seen when main
        // is created.
        beforeMain()
        main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The main activity is ready once the first page's label starts with "1/".
        check(idle { label()?.startsWith("1/") == true })
        return main
    }

    /** What the window manager does and Robolectric doesn't: tells the window it is visible, so images load. */
    fun showWindow() {
        (main.window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)
        check(idle { main.window.decorView.windowVisibility == View.VISIBLE })
    }

    /** A process restart as far as the app sees it: a new Application start. */
    fun restart() {
        // Koin must be stopped, or onCreate cannot start it again.
        stopKoin()
        (RuntimeEnvironment.getApplication() as ApplicationBase).onCreate()
    }

    val pager: ViewPager2 get() = main.findViewById(R.id.pager)
    val shared get() = main.getViewModel<ActionSharedViewModel>()

    /** The fragment of the page shown. */
    fun page() = (pager.adapter as? FragmentStateViewPageAdapter)?.adapter?.takeIf { it.count > 0 }?.getItem(pager.currentItem)
    /**
     * Each page gets its wallpaper as the "wallpaper" argument.
     */
    fun wallpaperId() = page()!!.requireArguments().getParcelable<Wallpaper>("wallpaper")!!.id
    fun <T : View> v(id: Int): T = page()!!.requireView().findViewById(id)
    /**
     * Null while no page or view exists, where v() and wallpaperId() would throw.
     */
    fun label() = page()?.view?.findViewById<TextView>(R.id.elementIndex)?.text?.toString()

    /** Clicks [id] on the shown page (or on the main activity with [onMain]) and idles [ms]. */
    fun tap(id: Int, onMain: Boolean = false, ms: Long = 200) {
        (if (onMain) main.findViewById(id) else v<View>(id)).performClick()
        // With the default done, idle always runs the full ms.
        idle(ms)
    }
}
