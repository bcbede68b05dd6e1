/*
 * Paged Retrofit GET that fetches Order entries; the int page is the only query parameter, and the
 * reply is wrapped twice.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.Order;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {
    @GET("exchange_history.php")
    Observable<JsonDataResponse<JsonListResponse<Order>>> getOrderApi(@Query("page") int page);
}
