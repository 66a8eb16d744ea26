/*
 * Retrofit endpoints for the server list at a caller-given URL, as an RxJava Observable, which
 * needs an RxJava3 call adapter, or a plain Call.
 */
package com.eltevel.core.repositories.retrofit;

import com.eltevel.core.models.response.ServerResponse;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ServerRepository {
    @GET
    Observable<ServerResponse> getServersRx(@Url String url);

    @GET
    Call<ServerResponse> getServers(@Url String url);
}
