/*
 * Paged Retrofit GET to partner.php filtered by an int type; SearchPartnerOrderApi calls the same
 * endpoint and adds a searchkey.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.OrderItemInfo;
import com.renbezo.bean.PartnerBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface PartnerOrderApi {
    @GET("partner.php")
    Observable<JsonDataResponse<PartnerBean<OrderItemInfo>>> getData(@Query("page") int page, @Query("type") int type);
}
