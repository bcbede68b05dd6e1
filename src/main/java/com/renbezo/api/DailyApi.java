/*
 * Sends a check-in request to qiandao.php with a single type parameter and reads DailyData from
 * the data envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.DailyData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DailyApi {
    @GET("qiandao.php")
    //签到
    Observable<JsonDataResponse<DailyData>> getData(@Query("type") String type);
}
