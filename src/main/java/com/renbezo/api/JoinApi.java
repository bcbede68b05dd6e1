/*
 * Single parameterless Retrofit GET to AuditPartner.php that returns a wrapped IsPartnerApiBean.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.IsPartnerApiBean;

import retrofit2.http.GET;

import rx.Observable;

public interface JoinApi {
    @GET("AuditPartner.php")
    rx.Observable<JsonDataResponse<IsPartnerApiBean>> init();
}
