/*
 * Retrofit GET that sends a type string and reads the reply as a bare JsonBase.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ShareRedApi {
    @GET("Newcomeraward.php")
    rx.Observable<JsonBase> getData(@Query("type") String type);
}
