/*
 * Sends type, item id and status to api_del_scdz.php, and gets back only the base JsonBase status
 * with no payload.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DeleteApi {
    @GET("api_del_scdz.php")
    Observable<JsonBase> getData(@Query("type") String type,
                              @Query("num_iid") String num_iid,
                              @Query("status") String status);
}
