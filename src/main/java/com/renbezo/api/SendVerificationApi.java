/*
 * Form-encoded POST to appvalidation that sends phone and code fields; the Java names num and
 * validation differ from those keys.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.VerificationDataBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import rx.Observable;

public interface SendVerificationApi {
    @FormUrlEncoded
    @POST("appvalidation")
    Observable<JsonDataResponse<VerificationDataBean>> getData(@Field("phone") String num, @Field("code") String validation);
}
