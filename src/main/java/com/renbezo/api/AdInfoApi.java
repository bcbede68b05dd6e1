/*
 * Fetches advertising popup data with one parameterless GET, its payload nested two envelopes
 * deep.
 */
package com.renbezo.api;

import com.renbezo.base.JsonAdResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.AdBean;

import retrofit2.http.GET;

import rx.Observable;

public interface AdInfoApi {
    @GET("Advertisingpopups.php")
    Observable<JsonDataResponse<JsonAdResponse<AdBean>>> getData();
}
