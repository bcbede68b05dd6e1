/*
 * Login GET that carries seven query values; token and code are sent under the keys topAccessToken
 * and topAuthCode, and the reply is a wrapped AppUser.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.AppUser;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface TaoLoginApi {
    @GET("taobaologin.php")
    rx.Observable<JsonDataResponse<AppUser>> login(@Query("taouser") String taouser, @Query("headimgurl") String headimgurl, @Query("openId") String openId, @Query("openSid") String openSid, @Query("topAccessToken") String token, @Query("topAuthCode") String code, @Query("pwd") String pwd);
}
