/*
 * Paged Retrofit GET that returns OneShare entries inside the nested JsonDataResponse and
 * JsonListResponse wrappers used across these APIs.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.OneShare;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface OneShareApi {
    @GET("HighlightShare.php")
    Observable<JsonDataResponse<JsonListResponse<OneShare>>> getData(@Query("page") int page);
}
