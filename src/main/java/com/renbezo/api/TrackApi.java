/*
 * Retrofit GET that sends one ordernum query and reads a bare JsonBase.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TrackApi {
    @GET("neworder.php")
    rx.Observable<JsonBase> track(@Query("ordernum") String ordernum);
}
