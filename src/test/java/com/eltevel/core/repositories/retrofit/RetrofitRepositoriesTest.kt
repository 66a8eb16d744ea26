/*
 * Starts WallpaperServer on 8765 and reads its endpoints through the app's network code. The
 * config is read once by a blocking call and once by the Rx path. Categories come through a
 * Retrofit interface on the base URL, and ads through one whose method takes a full URL.
 */
package com.eltevel.core.repositories.retrofit

import com.eltevel.core.communication.HttpClient
import com.eltevel.core.communication.server.DownloadServerSettingUseCase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import wallpaperserver.WallpaperServer

@RunWith(RobolectricTestRunner::class)
class RetrofitRepositoriesTest {
    private val base = "http://127.0.0.1:8765/"
    private lateinit var server: WallpaperServer

    @Before
    fun setUp() {
        server = WallpaperServer.start(8765)
    }

    @After
    fun tearDown() {
        stopKoin()
        server.stop()
    }

    @Test
    fun fetchesConfigCategoriesAndAdsFromServer() {
        val useCase = DownloadServerSettingUseCase()
        // Both config paths must parse to the same content: six new wallpapers with ids 1 to 6,
        // and the server's own base as defaultServer. The Rx path wraps the config in an emission
        // whose value is read.
        for (config in listOf(useCase.downloadSettings(base + "config"), useCase.rxDownloadConfig(base + "config").blockingFirst().value!!)) {
            assertEquals((1..6).toList(), config.newWallpapers.map { it.id })
            assertEquals(base, config.defaultServer.address)
        }
        // getCategories("en", 3) against this server must answer the two lists "new" and "top", in
        // that order.
        val categories = HttpClient.getRetrofitBuilder(base).build().create(CategoryRepository::class.java)
            .getCategories("en", 3).execute().body()!!.categories
        assertEquals(listOf("new", "top"), categories.map { it.mName })
        // This builder is not tied to the base, so the ads URL is passed whole. The last ad's
        // image is base + "max/6.png".
        val ads = HttpClient.getBaseAddressBuilder().build().create(AppAdRepository::class.java)
            .getAdApp(base + "ads").execute().body()!!
        assertEquals(base + "max/6.png", ads.last().image)
    }
}
