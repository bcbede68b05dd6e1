/*
 * Sets the gender through updateuserinfo.php, and shares that endpoint with ChangeNameApi.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GenderApi {
    @GET("updateuserinfo.php")
    Observable<JsonBase> setSex(@Query("gender") String gender);
}
