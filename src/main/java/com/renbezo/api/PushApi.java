/*
 * Retrofit GET that fetches a page of HomeGoodsInfo for a gid, sending sort and four String flags
 * as separate query parameters.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.HomeGoodsInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * The brandId argument is sent under the query key time, not brandId, so renaming it changes
 * nothing on the wire.
 */
public interface PushApi {
    /**
     * 推送信息
     */
    @GET("detail.php")
    Observable<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>> getData(@Query("gid") String gid, @Query("time") String brandId, @Query("page") int page, @Query("sort") int sort, @Query("nine") String nine, @Query("tmall") String tmall, @Query("juhuasuan") String juhuasuan, @Query("taoqianggou") String taoqianggou);
}
