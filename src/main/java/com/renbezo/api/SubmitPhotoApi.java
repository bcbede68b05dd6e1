/*
 * Posts a MultipartBody built by the caller as the raw body and maps the reply to HeadImageBase.
 */
package com.renbezo.api;

import com.renbezo.base.HeadImageBase;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface SubmitPhotoApi {
    @POST("uploadimage.php")
    Observable<HeadImageBase> submit(@Body MultipartBody requestBody);
}
