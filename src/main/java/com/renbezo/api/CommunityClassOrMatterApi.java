/*
 * Loads one page of community propagation items for a type, and the payload is a bare List in the
 * data envelope and not a list envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.ACommunityClass;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//爆款养成记,爆品推广
public interface CommunityClassOrMatterApi {
    @GET("appcommunity/propagate")
    Observable<JsonDataResponse<List<ACommunityClass>>> getData(@Query("type")String type,@Query("page")String page);
}
