/*
 * getData fills the {id} path segment and adds sort, page and level queries to page goods;
 * getData2 takes only level.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.SortDetailGoodsBean;
import com.renbezo.bean.SortGoods;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface SortDetailGoodsApi {
    /**
     * 分页展示所需要的商品
     */
    @GET("apphome/item/{id}")
    Observable<JsonDataResponse<SortDetailGoodsBean>> getData(@Path("id") String id, @Query("sort") String sort, @Query("page") int page, @Query("level") String level);

    /**
     * Returns one wrapped SortGoods rather than a paged SortDetailGoodsBean.
     */
    @GET("apphome/single")
    Observable<JsonDataResponse<SortGoods>> getData2(@Query("level") String level);
}
