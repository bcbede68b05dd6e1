/*
 * Pages through brand groups by integer page number, and each page arrives as a list envelope
 * nested inside the data envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.ListBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 品牌
 */

public interface BrandsApi {
    @GET("brandgroup.php")
    Observable<JsonDataResponse<JsonListResponse<ListBean>>> getBrands(@Query("page") int page);
}
