/*
 * Fetches the server settings response through a Retrofit instance with a fixed base URL, a Gson
 * converter, an RxJava3 call adapter and the OkHttp client from the dagger component. Results come
 * either from a blocking call or as an Observable. rxDownloadConfig wraps each response in
 * Optional and turns any error into an empty Optional, so callers can drop failed hosts without
 * ending their stream.
 */
package com.eltevel.core.communication.server

import com.eltevel.appcore.dagger.daggerAppComponent
import com.eltevel.core.Optional
import com.eltevel.core.models.response.ServerResponse
import com.eltevel.core.repositories.retrofit.ServerRepository

import com.google.gson.GsonBuilder

import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.IOException
import java.util.concurrent.Executors

import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class DownloadServerSettingUseCase {

    private val gsonConverter: Converter.Factory by lazy {
        val gsonBuilder = GsonBuilder()
        val gson = gsonBuilder.create()
        GsonConverterFactory.create(gson)
    }

    private val retrofit = Retrofit.Builder()
        .addConverterFactory(gsonConverter)
        .baseUrl("http://settings-host.example")
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .client(daggerAppComponent.okHttpBuilder.httpClient)
        .build()

    val scheduler: Scheduler = sharedScheduler

    @Throws(IOException::class)
    fun downloadSettings(param: String): ServerResponse {
        // execute() blocks the calling thread and may throw IOException; the non-null assertion
        // throws when Retrofit gives no body, as for a non-2xx response.
        return retrofit.create(ServerRepository::class.java).getServers(param).execute().body()!!
    }

    fun rxDownloadSettings(param: String): Observable<ServerResponse> {
        return retrofit.create(ServerRepository::class.java).getServersRx(param)
    }

    fun rxDownloadConfig(address: String): Observable<Optional<ServerResponse>> {
        return rxDownloadSettings(address).map {
            Optional(it)
        }.subscribeOn(scheduler)
            .onErrorReturn {
                Optional(null)
            }

    }

    companion object {
        /**
         * Shared by all instances, so at most four settings requests run on it at the same time.
         */
        private val sharedScheduler: Scheduler = Schedulers.from(Executors.newFixedThreadPool(4))
    }
}
