/*
 * Builds one Retrofit at construction from HttpClient's base-address builder, with an RxJava 3
 * call adapter added.
 */
package com.eltevel.appcore.dagger

import com.eltevel.core.communication.HttpClient
import hu.akarnokd.rxjava3.retrofit.RxJava3CallAdapterFactory
import retrofit2.Retrofit

class RetrofitBuilder {
    val defaultServer: Retrofit = HttpClient.getBaseAddressBuilder()
        .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
        .build()
}
