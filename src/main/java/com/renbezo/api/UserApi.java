/*
 * Retrofit GET that sends appname, deviceToken and market as queries and returns the same wrapped
 * UserData type as LoginApi.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.UserData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    @GET("userinfo.php")
    rx.Observable<JsonDataResponse<UserData>> getUser(@Query("appname") String appname, @Query("deviceToken") String deviceToken, @Query("market") String market);
}
