/*
 * Pages through the full help-request list by integer page number, with a list envelope nested
 * inside the data envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.BangGouListBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BangGouDataApi {
    // 求助列表
    @GET("demandlist_all.php")
    Observable<JsonDataResponse<JsonListResponse<BangGouListBean>>> getBangGouData(@Query("page") int page);
}
