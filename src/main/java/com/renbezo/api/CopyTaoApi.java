/*
 * Requests a share code for an item, and the Java parameter rtype is sent under the query name
 * Recommendtype.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.CardBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//拷贝淘口令接口
public interface CopyTaoApi {
    @GET("taokouling.php")
    Observable<JsonDataResponse<CardBean>> getData(@Query("id") String id, @Query("type") String type, @Query("Recommendtype") String rtype);
}
