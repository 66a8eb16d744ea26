/*
 * Runs PingQuery.getBestPingServer against the servers provider. Real local HTTP servers answer on
 * 8765 and 8766, and port 1 refuses connections. best() replaces the provider's server list, runs
 * the query and gives the chosen address. The query also writes one log line per server, then the
 * choice, into serverLogs. The tests pin the choice rules: a server that answers ok within its
 * pingMin is taken, failures are skipped, and a later ok server replaces the pick only when it is
 * faster by more than 100 ms.
 */
package com.eltevel.appcore.actions.pings

import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.core.models.response.ServerResponse.ServerAddress
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import wallpaperserver.WallpaperServer

@RunWith(RobolectricTestRunner::class)
class PingQueryTest {
    private lateinit var stands: List<WallpaperServer>
    private val provider get() = getDaggerAppComponent().serversProvider

    /**
     * Each pair is (port, pingMin). The status URL is the address plus "status", which the
     * WallpaperServer ports answer and port 1 refuses.
     */
    private fun best(vararg servers: Pair<Int, Int>): String? {
        provider.servers = servers.map { (port, min) ->
            ServerAddress().apply { address = "http://127.0.0.1:$port/"; server_status = address + "status"; pingMin = min }
        }
        return PingQuery().getBestPingServer(provider)?.address
    }

    @Before
    fun setUp() {
        stands = listOf(WallpaperServer.start(8765), WallpaperServer.start(8766))
    }

    @After
    fun tearDown() {
        stopKoin()
        stands.forEach { it.stop() }
    }

    @Test
    fun firstOkServerWithinPingMinWinsAtOnceAndLogIsWritten() {
        assertEquals("http://127.0.0.1:8765/", best(1 to 2000, 8765 to 2000, 8766 to 2000))
        assertEquals(
            "Pings\nhttp://127.0.0.1:1/: (FAIL, N)\nhttp://127.0.0.1:8765/: (ok, N)\nhttp://127.0.0.1:8766/: (ok, N)\n" +
                "Wybrany: http://127.0.0.1:8765/\n",
            provider.serverLogs.replace(Regex("\\d+\\)"), "N)")
        )
    }

    @Test
    fun laterOkServerWithin100msKeepsThePickAndFailuresAreSkipped() {
        assertNull(best(1 to 2000))
        assertEquals("Wybrany: null", provider.serverLogs.lines()[2])
        // With pingMin -1 no server qualifies at once. 8765 is picked first, 8766 does not beat it
        // by over 100 ms, and port 1 fails, so 8765 stays.
        assertEquals("http://127.0.0.1:8765/", best(8765 to -1, 8766 to -1, 1 to -1))
    }

    @Test
    fun laterOkServerReplacesThePickOnlyWhenFasterByMoreThan100ms() {
        // Port 0 lets the system pick a free port.
        val slow = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // It sleeps 300 ms before sending the 2-byte "ok", whose length matches
            // sendResponseHeaders, so its ping is about 300 ms slower than 8765's.
            createContext("/status") { Thread.sleep(300); it.sendResponseHeaders(200, 2); it.responseBody.use { b -> b.write("ok".toByteArray()) } }
            start()
        }
        try {
            assertEquals("http://127.0.0.1:8765/", best(8765 to -1, slow.address.port to -1))
            // Here the slow server is picked first, and 8765 replaces it because it is roughly 300
            // ms faster. That is past the 100 ms margin.
            assertEquals("http://127.0.0.1:8765/", best(slow.address.port to -1, 8765 to -1))
        } finally {
            slow.stop(0)
        }
    }
}
