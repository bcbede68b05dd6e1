/*
 * Logs in with one Retrofit POST; uname, deviceToken, market and pwd all go in the URL query, so
 * the POST has no form body.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.UserData;

import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginApi {
    @POST("login.php")
    rx.Observable<JsonDataResponse<UserData>> getData(@Query("uname") String username, @Query("deviceToken") String token, @Query("market") String market, @Query("pwd") String pwd);
}
