/*
 * Sends an item id and a type to detectionitem.php and reads back only the base status envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DetailApi {
    @GET("detectionitem.php")
    Observable<JsonBase> getData(@Query("id") String id, @Query("type") String type);
}
