/*
 * Binds a mobile number together with its verification code, which goes out under the query name
 * yzm and not code.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.PayBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BindPhoneApi {
    @GET("upmobile.php")
    Observable<JsonDataResponse<PayBean>> bindPhone(@Query("mobile") String mobile, @Query("yzm") String code);
}
