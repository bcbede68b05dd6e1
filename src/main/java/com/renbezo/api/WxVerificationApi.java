/*
 * Two form-encoded POSTs to absolute URLs, which override the Retrofit base URL; getData2 sends
 * appid, secret, code and grant_type and reads a JsonDataStringResponse, while getData sends
 * openid and access_token and reads a wrapped WxLoginInfo.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonDataStringResponse;
import com.renbezo.bean.WxLoginInfo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface WxVerificationApi {

    /**
     * The Java names num and validation are sent under the keys appid and secret, and type is sent
     * as grant_type.
     */
    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/oauth2/access_token")
    rx.Observable<JsonDataStringResponse<String>> getData2(@Field("appid") String num, @Field("secret") String validation, @Field("code") String code, @Field("grant_type") String type);

    @FormUrlEncoded
    @POST("https://api.weixin.qq.com/sns/userinfo")
    Observable<JsonDataResponse<WxLoginInfo>> getData(@Field("openid") String openid, @Field("access_token") String token);

}
