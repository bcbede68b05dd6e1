/*
 * Loads daily community items from the appcommunity root path, taking page and level as strings,
 * and returns a plain List inside the data envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.ACommunityDaily;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//每日爆火
public interface CommunityDailyExplosionsApi {
    @GET("appcommunity")
    Observable<JsonDataResponse<List<ACommunityDaily>>> getData(@Query("page")String page,@Query("level")String level);
}
