/*
 * Parses config JSON with Gson into ServerResponse. It checks that ServerAddressesExtractor.from
 * gives the serverAddressList entries in the order they are listed.
 */
package com.eltevel.core.ping

import com.eltevel.core.models.response.ServerResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ServerAddressesExtractorTest {
    @Test
    fun givesConfigServerList() {
        val config = Gson().fromJson(
            """{"serverAddressList":[{"address":"http://a/"},{"address":"http://b/"}]}""", ServerResponse::class.java
        )
        assertEquals(listOf("http://a/", "http://b/"), ServerAddressesExtractor().from(config).map { it.address })
    }
}
