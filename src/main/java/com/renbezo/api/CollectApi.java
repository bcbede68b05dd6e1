/*
 * Loads one page of collected goods from personalpro.php, with type passed through as given and
 * page sent as an integer, nested in list and data envelopes.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.HomeGoodsInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface CollectApi {
    //获取收藏列表
    @GET("personalpro.php")
    Observable<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>> getData(@Query("type") String type, @Query("page") int page);
}
