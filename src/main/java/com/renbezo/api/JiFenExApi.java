package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.PayBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

// 积分兑换
public interface JiFenExApi {
    /**
     * @param num 要兑换的数量
     */
    @GET("creditexchangecash.php")
    rx.Observable<JsonDataResponse<PayBean>> getData(@Query("num") String num);
}
