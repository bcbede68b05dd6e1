/*
 * Loads one page of gold history by integer page, and entries arrive as a list envelope inside the
 * data envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.GoldDetailData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoldDetailApi {
    @GET("gold_history.php")
    Observable<JsonDataResponse<JsonListResponse<GoldDetailData>>> getData(@Query("page") int page);
}
