/*
 * Retrofit declaration for a paged score-detail listing; getData sends page, type and limit as
 * query strings and returns the list inside JsonDataResponse.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.Score;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface JiFenMingXiApi {
    /**
     * 用户积分明细
     */
    @GET("myscore.php")
    Observable<JsonDataResponse<JsonListResponse<Score>>> getData(@Query("page") String page, @Query("type") String type, @Query("limit") String limit);
}
