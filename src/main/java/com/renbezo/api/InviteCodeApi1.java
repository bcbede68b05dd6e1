/*
 * Submits an invitation code for a user and, in a separate call, reads that user's state.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.bean.Ind;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface InviteCodeApi1 {
    /**
     * Sends yqcode for user_id, and the list envelope carries plain strings and not beans.
     */
    @GET("applogin/invitation")
    Observable<JsonDataListResponse<String>> getData(@Query("user_id") String userid, @Query("yqcode") String yqcode);

    /**
     * Only user_id is sent, and the state comes back inside the error envelope.
     */
    @GET("appmember/userstate")
    Observable<JsonDataErrorResponse<Ind>>getData2(@Query("user_id")String user_id);

}
