/*
 * Member calls keyed by user_id: getData returns MemberInfoDataBean, getData2 returns ASyUserBean
 * from the statis path, and getData3 sends two device token strings through a GET and reads only a
 * JsonErrorResponse.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonErrorResponse;
import com.renbezo.bean.ASyUserBean;
import com.renbezo.bean.MemberInfoDataBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getData3 takes user_id as an int, while getData and getData2 take a String, so callers must pass
 * it in different forms.
 */
public interface QueryUserInfoApi {
    //    user_id	String	用户ID
    @GET("appmember/memberinfo")
    Observable<JsonDataResponse<MemberInfoDataBean>> getData(@Query("user_id") String user_id);

    //    user_id	String	用户id
    @GET("appmember/statis")
    Observable<JsonDataResponse<ASyUserBean>> getData2(@Query("user_id") String user_id);


    //    user_id	Int	直接打开或登陆时的用户ID，没有写0
//    device_tokens	String	信鸽返回的字符串
//    registration_id	String	极光返回的字符串
    @GET("appmember/get_device_tokens")
    Observable<JsonErrorResponse> getData3(@Query("user_id") int user_id, @Query("device_tokens") String device_tokens, @Query("registration_id") String registration_id);
}
