/*
 * Builds Retrofit builders that each get a Gson converter with default settings and a new OkHttp
 * client; getBaseAddressBuilder points one at BASE_SERVER.
 */
package com.eltevel.core.communication

import com.google.gson.GsonBuilder

import okhttp3.OkHttpClient

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object HttpClient {
    const val BASE_SERVER = "https://wallpaper-api.example"

    fun getRetrofitBuilder(serverAddress: String): Retrofit.Builder {
        return Retrofit.Builder()
            .baseUrl(serverAddress)
            .addConverterFactory(createGsonConverter())
            .client(createClient())
    }

    fun getBaseAddressBuilder(): Retrofit.Builder {
        return getRetrofitBuilder(BASE_SERVER)
            .addConverterFactory(createGsonConverter())
    }

    /**
     * Default OkHttp settings; every call makes a separate client with its own connection pool.
     */
    fun createClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        return builder.build()
    }

    private fun createGsonConverter(): Converter.Factory {
        val builder = GsonBuilder()
        val gson = builder.create()


        return GsonConverterFactory.create(gson)
    }
}
