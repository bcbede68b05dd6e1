/*
 * Declares one Retrofit GET that submits an exchange request by id, account and pwd and returns a
 * wrapped JifenExchangeResult.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.JifenExchangeResult;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface JifenExchangeApi {
    /**
     * The Java parameter num is sent under the query key account, not num.
     */
    @GET("creditsexchangev1.php")
    rx.Observable<JsonDataResponse<JifenExchangeResult>> getData(@Query("id") String id,
                                                                 @Query("account") String num, @Query("pwd") String pwd);
}
