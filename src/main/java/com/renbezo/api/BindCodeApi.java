/*
 * Submits an activation code as a query parameter and reads the outcome as a PayBean inside the
 * data envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.PayBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BindCodeApi {
    @GET("writeactivationcode.php")
    Observable<JsonDataResponse<PayBean>> bindCode(@Query("code") String code);
}
