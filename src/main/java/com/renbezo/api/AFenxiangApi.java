package com.renbezo.api;

import com.renbezo.base.JsonDataBeanResponse;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.bean.EwmTkl;
import com.renbezo.bean.KefuInfo;
import com.renbezo.bean.ShopInfo;
import com.renbezo.bean.Tkl;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//分享转链
public interface AFenxiangApi {
    //获取淘口令
    @GET("appgoodsinfo/tkl")
    Observable<JsonDataErrorResponse<Tkl>> getData(@Query("user_id") String user_id, @Query("iid") String iid);

    //获取二维码信息
    @GET("appgoodsinfo/ewmtkl")
    Observable<JsonDataErrorResponse<EwmTkl>> getData2(@Query("iid") String iid, @Query("tkl") String tkl, @Query("user_id") String user_id);

    //优惠券详情
    @GET("appgoodsinfo/couponurl")
    Observable<JsonDataErrorResponse<ShopInfo>> getData3(@Query("iid") String iid, @Query("user_id") String user_id);

    //获取联系电话
    @GET("appmy/customerservice")
    Observable<JsonDataErrorResponse<KefuInfo>> getData4(@Query("user_id") String user_id);

    //获取文案
    @GET("appgoodsinfo/content")
    Observable<JsonDataBeanResponse> getData5(@Query("user_id") String user_id, @Query("iid") String iid, @Query("cont") String cont);
}
