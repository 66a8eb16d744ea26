/*
 * Holds one OkHttpClient, made by HttpClient.createClient when the builder is constructed.
 */
package com.eltevel.appcore.dagger

import com.eltevel.core.communication.HttpClient
import okhttp3.OkHttpClient

class OkHttpBuilder {
    val httpClient: OkHttpClient = HttpClient.createClient()
}
