/*
 * Parameterless Retrofit GET whose wrapped payload is a plain List of SortDataDetailBean.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.SortDataDetailBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface SortGoodsApi {
    /**
     * 分类请求接口
     */
    @GET("appclass")
    Observable<JsonDataResponse<List<SortDataDetailBean>>> getData();
}
