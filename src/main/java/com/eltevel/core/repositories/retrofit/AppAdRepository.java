/*
 * Retrofit endpoint that fetches a list of app ads from a URL passed to each call.
 */
package com.eltevel.core.repositories.retrofit;

import com.eltevel.core.models.response.AppAdResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface AppAdRepository {
    @GET
    Call<List<AppAdResponse>> getAdApp(@Url String url);
}
