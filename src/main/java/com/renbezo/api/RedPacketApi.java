/*
 * One Retrofit GET that submits a command string, passed in through the parameter num, and returns
 * a wrapped RedPacketResultData.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.RedPacketResultData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface RedPacketApi {
    /**
     * 领取现金红包
     */

    @GET("hongbao.php")
    rx.Observable<JsonDataResponse<RedPacketResultData>> getData(@Query("command") String num);
}
