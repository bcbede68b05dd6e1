/*
 * One Retrofit GET that sends code; its absolute URL overrides the base URL, and the reply maps
 * straight to InfoBase without a wrapper.
 */
package com.renbezo.api;

import com.renbezo.bean.InfoBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoadCodeApi {
    @GET("http://www.shop-api.example/api/v1/checkcode.php")
    rx.Observable<InfoBase> getCodeResult(@Query("code") String code);
}
