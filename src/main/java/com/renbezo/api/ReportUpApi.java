/*
 * Posts a MultipartBody built by the caller as the raw request body, so its parts and boundary are
 * sent unchanged.
 */
package com.renbezo.api;

import com.renbezo.base.BaseData;
import com.renbezo.base.JsonDataResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface ReportUpApi {
    @POST("basksingle.php")
    Observable<JsonDataResponse<BaseData>> postData(@Body MultipartBody requestBody);
}
