/*
 * Reads quiz-answer count data through one parameterless GET, and the payload reuses PayBean.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.PayBean;

import retrofit2.http.GET;

import rx.Observable;

public interface AnswerApi {
    //获取答题次数
    @GET("Newanswer.php")
    Observable<JsonDataResponse<PayBean>> answer();
}
