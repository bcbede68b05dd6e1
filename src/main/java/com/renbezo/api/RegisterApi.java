/*
 * Registers through a form-encoded POST; @FormUrlEncoded is required so the @Field values mobile,
 * yzm, password, repassword, invitecode and pwd are written into the request body.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.UserData;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface RegisterApi {
    @FormUrlEncoded
    @POST("reg.php")
    rx.Observable<JsonDataResponse<UserData>> getData(@Field("mobile") String mobile, @Field("yzm") String yzm, @Field("password") String password, @Field("repassword") String repassword, @Field("invitecode") String invitecode, @Field("pwd") String pwd);
}
