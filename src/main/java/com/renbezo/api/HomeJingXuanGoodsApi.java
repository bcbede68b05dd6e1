/*
 * Loads pages of home picks from the pick path, returned as a plain List inside the data envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.HomeGoodsInfoJingXuan;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeJingXuanGoodsApi {
    // 首页精选商品
    @GET("pick")
    Observable<JsonDataResponse<List<HomeGoodsInfoJingXuan>>> getData(@Query("page") int page);

    /**
     * This overload adds level as a query parameter, while the one-argument form sends page alone.
     */
    @GET("pick")
    Observable<JsonDataResponse<List<HomeGoodsInfoJingXuan>>> getData(@Query("page") int page, @Query("level") String level);
}
