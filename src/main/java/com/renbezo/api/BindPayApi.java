package com.renbezo.api;

import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.bean.PayBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//支付宝绑定
public interface BindPayApi {

    //支付宝绑定
    @GET("appmember/alipay")
    Observable<JsonDataListResponse> bindPay(@Query("code") String code, @Query("user_id") String user_id, @Query("alipay") String alipay, @Query("realname") String realname, @Query("phone") String phone);

    //发送验证码
    @GET("appmember/membersms")
    Observable<JsonDataErrorResponse<PayBean>> sendCode(@Query("user_id") String user_id);


}
