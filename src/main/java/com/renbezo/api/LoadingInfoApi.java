/*
 * Parameterless Retrofit GET whose wrapped payload is a plain List of LoadingBean rather than a
 * JsonListResponse.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.http.bese.LoadingBean;

import java.util.List;

import retrofit2.http.GET;

import rx.Observable;

public interface LoadingInfoApi {
    @GET("firstclass")
    rx.Observable<JsonDataResponse<List<LoadingBean>>> getData();
}
