/*
 * Retrofit GET that sends type, num_iid, status and uid; numId is sent under the key num_iid, and
 * the reply is a bare JsonBase.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ShowCangApi {
    @GET("api_scdz.php")
    rx.Observable<JsonBase> showCang(@Query("type") String type,
                                     @Query("num_iid") String numId, @Query("status") String status, @Query("uid") String uid);
}
