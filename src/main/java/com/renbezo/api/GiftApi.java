/*
 * Submits an exchange for the given id to exchange_matter_do.php and reads GiftBean from the data
 * envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.GiftBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 用户礼物
 */
public interface GiftApi {
    @GET("exchange_matter_do.php")
    Observable<JsonDataResponse<GiftBean>> getGift(@Query("id")String id);
}
