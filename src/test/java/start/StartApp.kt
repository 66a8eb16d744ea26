// Start runner (not a test of the app): runs the app in Robolectric against the wallpaper server
// stand-in and prints what the main screen shows. Run: mvn test -Dtest=StartApp
package start

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import com.eltevel.appcore.SplashscreenActivity
import com.eltevel.appcore.controls.FancyButton
import com.eltevel.appcore.dagger.getDaggerAppComponent
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import wallpaperserver.WallpaperServer
import java.time.Duration

/**
 * Its only failures are the splash screen opening nothing within 20 s, or an exception. Everything
 * else is printed.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    /** Runs the main looper (and its clock) in 50 ms steps until [done] or [ms] of real time pass. */
    private fun idle(ms: Long, done: () -> Boolean = { false }) {
        // Real time bounds the wait. Each step moves Robolectric's clock 50 ms and sleeps 50 ms,
        // so work on other threads can post back. done is checked before the first step, so an
        // already true condition returns at once.
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }

    private fun tree(v: View): List<View> =
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { tree(g.getChildAt(it)) } } ?: emptyList())

    private fun visible(activity: Activity) =
        tree(activity.window.decorView).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }

    private fun labels(activity: Activity) =
        visible(activity).filter { it.id == com.fenneza.eltevel.R.id.elementIndex }.map { (it as TextView).text.toString() }

    @Test
    fun start() {
        val servers = listOf(WallpaperServer.start(8765), WallpaperServer.start(8766))
        try {
            val splash = Robolectric.buildActivity(SplashscreenActivity::class.java).setup().get()
            var next: Intent? = null
            // next is overwritten on every poll, but the loop stops at the first non-null one, so
            // the intent is kept.
            idle(20_000) { next = shadowOf(splash).nextStartedActivity; next != null }
            val intent = checkNotNull(next) { "SplashscreenActivity opened nothing within 20 s" }

            @Suppress("UNCHECKED_CAST")
            val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
            // Waits for a page label to appear, then one more second for the rest of the screen to
            // settle.
            idle(10_000) { labels(main).isNotEmpty() }
            idle(1_000)

            val buttons = visible(main)
                .filter { (it is Button || it is ImageButton || it is FancyButton) && it.id != View.NO_ID }
                .map { main.resources.getResourceEntryName(it.id) }
            println("Activity: ${main.javaClass.name}")
            println("Page label: ${labels(main).joinToString()}")
            println("Visible buttons: ${buttons.joinToString()}")
            // The safe call prints null when no current server has been chosen.
            println("Current server: ${getDaggerAppComponent().serversProvider.currentServer?.address}")
        } finally {
            // The servers are stopped even when the run fails, so their ports are free for the
            // next run.
            servers.forEach { it.stop() }
        }
    }
}
