/*
 * Parameterless Retrofit GET to creditsexchange.php that returns a wrapped JsonBaseDateBean.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.JsonBaseDateBean;

import retrofit2.http.GET;

import rx.Observable;

public interface RedeemApi {
    @GET("creditsexchange.php")
    rx.Observable<JsonDataResponse<JsonBaseDateBean>> getData();
}
