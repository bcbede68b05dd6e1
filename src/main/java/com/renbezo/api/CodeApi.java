/*
 * Requests an SMS for a number; the Java parameter phone is sent under the query name mobile, and
 * type and pwd pass through as given.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CodeApi {
    @GET("sendmessage.php")
    Observable<JsonBase> getData(@Query("mobile") String phone, @Query("type") String type, @Query("pwd") String pwd);
}
