/*
 * Paged Retrofit GET that returns RedBean entries; page is passed as a String here, so callers
 * must convert any numeric counter.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.RedBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RedDetaileApi {
    @GET("cashhistory.php")
    rx.Observable<JsonDataResponse<JsonListResponse<RedBean>>> getData(@Query("page") String page);

}
