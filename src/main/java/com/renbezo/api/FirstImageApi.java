/*
 * Declares the home banner endpoints, where the banner id travels as a path segment, together with
 * the list-by-iid fetches.
 */
package com.renbezo.api;

import com.renbezo.base.ATanChuang;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.ABanList;
import com.renbezo.bean.ShouYeImage1;
import com.renbezo.bean.ShouYeImage2;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

//首页轮播图,限时秒杀弹窗
public interface FirstImageApi {
    //首页轮播图
    @GET("apphome/banner/{id}")
    Observable<JsonDataResponse<ShouYeImage1>> getData(@Path("id") String id);

    /**
     * Uses the same apphome/banner/{id} template as getData but parses the body as ShouYeImage2,
     * so the two differ only in the payload type they expect.
     */
    @GET("apphome/banner/{id}")
    Observable<JsonDataResponse<ShouYeImage2>> getData2(@Path("id") String id);

    /**
     * The plural banners path is keyed by iid as a query parameter and returns a list of
     * ATanChuang.
     */
    @GET("apphome/banners")
    Observable<JsonDataListResponse<ATanChuang>> getData3(@Query("iid") String iid);

    //下拉刷新
    @GET("appitem")
    Observable<JsonDataListResponse<ABanList>> getData4(@Query("level") String level, @Query("iid") String iid);
}
