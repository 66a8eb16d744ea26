/*
 * Runs CategoryRepository with a callback that records its calls, then waits up to 5 s for both
 * calls. It expects onStartLoading first, then a successful onLoadEnded with twenty categories.
 * Their ids run 1 to 20 and their names "Kategoria 1" to "Kategoria 20".
 */
package com.eltevel.core.repositories.local

import android.os.Looper
import com.eltevel.core.interfaces.IContentLoaderCallback
import com.eltevel.core.models.Category
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CategoryRepositoryTest {
    @After
    fun tearDown() = stopKoin()

    @Test
    fun deliversTwentyCategoriesToCallback() {
        val calls = mutableListOf<String>()
        CategoryRepository(object : IContentLoaderCallback<List<Category>> {
            override fun onStartLoading() { calls += "start" }
            override fun onLoadEnded(success: Boolean, result: List<Category>) {
                calls += "$success " + result.joinToString { "${it.mId} ${it.mName}" }
            }
        }).execute()
        // Robolectric's main looper does not run by itself. The loop idles it every 20 ms until
        // two calls are recorded or 5 s of real time pass.
        val end = System.currentTimeMillis() + 5000
        while (calls.size < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("start", "true " + (1..20).joinToString { "$it Kategoria $it" }), calls)
    }
}
