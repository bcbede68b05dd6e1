package com.renbezo.api;

import com.renbezo.bean.QQbean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//QQ绑定
public interface BindQQApi {
    //获取验证码
    @GET("verifyqq.php")
    Observable<QQbean> bindQQ(@Query("type") String type, @Query("qq") String qq);
}
