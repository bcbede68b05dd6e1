/*
 * Parameterless Retrofit GET whose reply is parsed directly into NewPrizeBean.
 */
package com.renbezo.api;

import com.renbezo.bean.NewPrizeBean;

import retrofit2.http.GET;

import rx.Observable;

public interface NewPrizeApi {
    @GET("sendscore.php")
    rx.Observable<NewPrizeBean> getPrize();
}
