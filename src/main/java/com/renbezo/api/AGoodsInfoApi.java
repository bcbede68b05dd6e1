package com.renbezo.api;

import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.ADianpu;
import com.renbezo.bean.AGoodsInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//商品详情
public interface AGoodsInfoApi {
    //商品信息
    @GET("appgoodsinfo/info")
    Observable<JsonDataListResponse<AGoodsInfo>> getGoods(@Query("iid") String iid);

    //店铺信息
    @GET("appgoodsinfo/shop")
    Observable<JsonDataResponse<JsonDataResponse<ADianpu>>> getDianpu(@Query("nick") String nick);


}
