/*
 * Fetches the gold exchange view and parses it directly into ExchangGold, with no shared envelope.
 */
package com.renbezo.api;

import com.renbezo.bean.ExchangGold;

import retrofit2.http.GET;

import rx.Observable;

//兑换视图
public interface ConversionApi {
    @GET("exchange_gold.php")
    Observable<ExchangGold> conversion();
}
