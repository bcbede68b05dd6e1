/*
 * Fetches global home settings from global.php with no parameters and parses them into
 * FirstGolbar.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.FirstGolbar;

import retrofit2.http.GET;

import rx.Observable;

public interface GlobalApi {
    // 首页轮播图/广告弹窗图接口
    @GET("global.php")
    Observable<JsonDataResponse<FirstGolbar>> getData();
}
