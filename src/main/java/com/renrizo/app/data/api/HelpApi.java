/*
 * Declares the Retrofit endpoints for help content: one fetches a single page by id, the other the
 * category hierarchy, both filtered by a network id query parameter.
 */
package com.renrizo.app.data.api;

import com.renrizo.app.data.entity2.CategoryResponseEntity;
import com.renrizo.app.data.entity2.PageDetailsEntity;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface HelpApi {
    @GET("pages/{page_id}")
    Observable<PageDetailsEntity> getPage(@Path("page_id") int pageId, @Query("network_id") int networkId);

    @GET("categories/hierarchy_with_info")
    Observable<CategoryResponseEntity> getCategories(@Query("network_id") int networkId);
}
