/*
 * Pages HomeGoodsInfo from yugao.php and sends only page, so the time and id filters used by
 * TimeGoodsApi are left out.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.HomeGoodsInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TrailerApi {
    /**
     * 分页展示所需要的商品
     */
    @GET("yugao.php")
    Observable<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>> getData(@Query("page") int page);
}
