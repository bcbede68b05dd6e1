/*
 * getData form-POSTs a phone number under the key phone; getData2 sends user_id and str as GET
 * queries and reads a JsonErrorResponse.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonErrorResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * user_id is a String here, whereas QueryUserInfoApi.getData3 sends it as an int.
 */
public interface VerificationApi {
    @FormUrlEncoded
    @POST("appsmscode")
    rx.Observable<JsonDataErrorResponse<String>> getData(@Field("phone") String num);

    //    	user_id	Int	直接打开或登陆时的用户ID，没有写0
//'str'	String	淘宝口令或链接

//    user_id 用户id
//    str    类型 字符串
    @GET("applogin/clipboard")
    rx.Observable<JsonErrorResponse> getData2(@Query("user_id") String user_id, @Query("str") String str);
}
