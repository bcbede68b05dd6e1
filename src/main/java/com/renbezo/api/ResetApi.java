/*
 * Form-encoded POST that sends mobile, yzm, newpwd and pwd; the reply is read as a bare JsonBase,
 * without the JsonDataResponse wrapper.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface ResetApi {
    @FormUrlEncoded
    @POST("resetpwd.php")
    rx.Observable<JsonBase> getData(@Field("mobile") String mobile, @Field("yzm") String yzm, @Field("newpwd") String newpwd, @Field("pwd") String pwd);
}
