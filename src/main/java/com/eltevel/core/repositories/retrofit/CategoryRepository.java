/*
 * Retrofit endpoint for a category list. For language "en" and id 5 it requests
 * "en,lista_kategorii,5.html" relative to the base URL.
 */
package com.eltevel.core.repositories.retrofit;

import com.eltevel.core.models.response.CategoryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface CategoryRepository {
    @GET("{lng},lista_kategorii,{id}.html")
    Call<CategoryResponse> getCategories(@Path("lng") String languageCode, @Path("id") int mainCategoryID);
}
