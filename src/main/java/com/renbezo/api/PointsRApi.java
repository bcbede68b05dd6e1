/*
 * Paged Retrofit GET that returns Redeem records; unlike the v1 record endpoint in
 * JifenGoodRecordApi, it takes no type filter.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.Redeem;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PointsRApi {
    @GET("creditsexchangerecord.php")
    Observable<JsonDataResponse<JsonListResponse<Redeem>>> getList(@Query("page") int page);
}
