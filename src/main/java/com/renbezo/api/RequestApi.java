/*
 * Retrofit GET that submits demands and isMale as query strings and returns a wrapped RequestData.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.RequestData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RequestApi {
    @GET("api_addrequire.php")
    rx.Observable<JsonDataResponse<RequestData>> submit(@Query("demands") String demands, @Query("isMale") String isMale);
}
