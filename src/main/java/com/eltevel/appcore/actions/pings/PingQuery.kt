/*
 * Times each server's status URL on a background thread and picks one server to use.
 * doInBackground hands the provider to getBestPingServer. That method times every status request,
 * stores each result in the provider's serverTimes and writes a log text to serverLogs.
 * onPostExecute then sets the chosen server as currentServer on the app component's provider, on
 * the main thread.
 */
package com.eltevel.appcore.actions.pings

import android.os.AsyncTask
import com.eltevel.appcore.dagger.ServersProvider
import com.eltevel.appcore.dagger.getDaggerAppComponent
import com.eltevel.core.models.response.ServerResponse
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.URL

class PingQuery : AsyncTask<ServersProvider, Void, ServerResponse.ServerAddress>() {

    private fun checkServerStatus(serverStatus: String): Pair<String, Long> {
        return getServerStatusFile(serverStatus)
    }

    /**
     * Returns the first line read from the URL, or "FAIL" when anything throws, paired with the
     * elapsed milliseconds, which are measured on failure too.
     */
    private fun getServerStatusFile(serverStatus: String): Pair<String, Long> {
        var reader: BufferedReader? = null
        val start = System.currentTimeMillis()

        var output = "FAIL"

        try {
            val url = URL(serverStatus)
            val connection = url.openConnection()
            connection.connectTimeout = 2000
            connection.readTimeout = 2000
            reader = BufferedReader(InputStreamReader(connection.getInputStream()))
            output = reader.readLine()
            // Setting the reader to null after closing it keeps the finally block from closing it
            // a second time.
            reader.close()
            reader = null
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (reader != null) {
                try {
                    reader.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
        val stop = System.currentTimeMillis()
        return Pair(output, stop - start)


    }

    /**
     * A null result changes nothing, and any error while reaching the app component is swallowed,
     * so currentServer stays as it was.
     */
    override fun onPostExecute(result: ServerResponse.ServerAddress?) {
        result?.run {
            try {
                getDaggerAppComponent().serversProvider.currentServer = this
            } catch (ignored: Throwable) {
            }
        }
    }

    /**
     * Only the first provider is used, and with no servers the result is null.
     */
    override fun doInBackground(vararg params: ServersProvider): ServerResponse.ServerAddress? {
        val serversProvider: ServersProvider = params[0]
        return if (!serversProvider.servers.isNullOrEmpty()) getBestPingServer(serversProvider) else null
    }

    /**
     * Pings every server first, then picks in list order: the first "ok" server at or under its
     * own pingMin wins at once; otherwise a later server replaces the pick only while its time is
     * more than 100 ms under the best so far. Example: 300 then 150 picks the second; 300 then 250
     * keeps the first.
     */
    fun getBestPingServer(servers: ServersProvider): ServerResponse.ServerAddress? {
        var result: ServerResponse.ServerAddress? = null
        // Starting from Long.MAX_VALUE as a double lets the first qualifying server always pass
        // the 100 ms threshold check.
        var bestPing = Long.MAX_VALUE.toDouble()
        val threshold = 100
        // A check counts only if its first line reads "ok" and it took at most 2000 ms.
        val maxPing = 2000

        StringBuilder().let {
            it.appendLine("Pings")
            servers.servers!!.forEach { server ->
                val check = checkServerStatus(server.server_status)
                it.appendLine("${server.address}: $check")
                // Results are keyed by address in the provider's serverTimes, and the selection
                // loop reads them back, so servers with the same address share one entry.
                servers.serverTimes.put(server.address, check)
            }

            for (server in servers.servers!!) {
                val serverTime = servers.serverTimes[server.address]
                if (serverTime == null) continue
                if ("ok" == serverTime.first && serverTime.second <= maxPing) {
                    if (serverTime.second <= server.pingMin) {
                        result = server
                        break
                    } else if (bestPing - threshold > serverTime.second) { //thresholding
                        result = server
                        bestPing = serverTime.second.toDouble()
                    }
                }
            }

            it.appendLine("Wybrany: ${result?.address}")
            // The log ends with the chosen address, or null when no server qualified.
            getDaggerAppComponent().serversProvider.serverLogs = it.toString()
        }
        return result
    }
}
