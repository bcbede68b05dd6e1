/*
 * Queries partner status with a parameterless GET, parsed into IsPartnerApiBean inside the data
 * envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.IsPartnerApiBean;

import retrofit2.http.GET;

import rx.Observable;

public interface IsPartnerApi {
    @GET("IsPartner.php")
    Observable<JsonDataResponse<IsPartnerApiBean>> init();
}
