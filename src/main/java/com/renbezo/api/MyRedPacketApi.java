/*
 * Paged Retrofit GET to hongbao_history.php; each page comes back as one wrapped MyRedPcketData,
 * not as a JsonListResponse.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.MyRedPcketData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface MyRedPacketApi {
    @GET("hongbao_history.php")
    rx.Observable<JsonDataResponse<MyRedPcketData>> getList(@Query("page") int page);
}
