/*
 * Retrofit GET for paged JifenGoodRecord entries; type is a String while page is an int, and both
 * are added as query parameters.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.JifenGoodRecord;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface JifenGoodRecordApi {
    @GET("creditsexchangerecordv1.php")
    rx.Observable<JsonDataResponse<JsonListResponse<JifenGoodRecord>>> getData(@Query("type") String type, @Query("page") int page);
}
