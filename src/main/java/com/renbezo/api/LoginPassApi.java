/*
 * Retrofit GET that sends uname and pwd as query parameters and maps the reply to a wrapped
 * AppUser.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.AppUser;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface LoginPassApi {
    @GET("register.php")
    rx.Observable<JsonDataResponse<AppUser>> login(@Query("uname") String uname, @Query("pwd") String pwd);
}
