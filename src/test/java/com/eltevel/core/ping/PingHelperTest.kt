/*
 * Pings "host:port" strings through PingHelper. PingHelper sends each report to the lambda given
 * to its constructor and returns a map from address to milliseconds. Only 8765 has a server
 * running in these tests.
 */
package com.eltevel.core.ping

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import wallpaperserver.WallpaperServer

class PingHelperTest {
    private val reports = mutableListOf<String>()
    private val helper = PingHelper { reports += it }

    @Test
    fun reportsPingAndStopsUnder80ms() {
        val server = WallpaperServer.start(8765)
        val pings = try {
            helper.getServersPings("127.0.0.1:8765", "127.0.0.1:8766")
        } finally {
            server.stop()
        }
        // 8766 is missing from the keys. After a reply under 80 ms no further address is pinged,
        // so only one report is written.
        assertEquals(setOf("127.0.0.1:8765"), pings.keys)
        assertTrue(pings.getValue("127.0.0.1:8765") < 80)
        assertEquals(listOf("127.0.0.1:8765:\n${pings["127.0.0.1:8765"]} ms"), reports)
    }

    @Test
    fun unreachableGetsMaxValueAndPingingGoesOn() {
        val pings = helper.getServersPings("127.0.0.1:1", "127.0.0.1:2")
        // Refused connections map to Double.MAX_VALUE. Both addresses are still pinged and
        // reported, since neither gave a fast reply.
        assertEquals(mapOf("127.0.0.1:1" to Double.MAX_VALUE, "127.0.0.1:2" to Double.MAX_VALUE), pings)
        assertEquals(2, reports.size)
    }
}
