/*
 * Retrofit request for one page of a category's goods: type fills the path, and sort, page and
 * level go in the query. The reply arrives as an RxJava Observable, so nothing is sent until it is
 * subscribed.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface HomeGoodsApi {
    /**
     * 分类商品: one page of a home category's goods.
     */
    // Path from the neighbours: SortDetailGoodsApi reads apphome/item/{id} and SearchApi apphome/item/8888 into the same map_data page, and A5Fragment passes the firstclass category id as type; the base url already ends in apphome/.
    @GET("item/{type}")
    Observable<JsonDataResponse<HomeGoodsInfoNotJingXuan>> getData(@Path("type") String type, @Query("sort") String sort, @Query("page") int page, @Query("level") String level);
}
