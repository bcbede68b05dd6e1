/*
 * Retrofit GET for a paged list of JifenGood items, filtered by an int type and wrapped in
 * JsonDataResponse and JsonListResponse.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.JifenGood;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface JifenGoodListApi {
    @GET("creditsexchangelist.php")
    Observable<JsonDataResponse<JsonListResponse<JifenGood>>> getData(@Query("page") int page, @Query("type") int type);
}
