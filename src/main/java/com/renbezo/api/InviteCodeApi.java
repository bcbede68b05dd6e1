/*
 * Submits an invite code with a type to Invitation.php and parses the reply directly as
 * InviteCodeBean.
 */
package com.renbezo.api;

import com.renbezo.bean.InviteCodeBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface InviteCodeApi {
    @GET("Invitation.php")
    Observable<InviteCodeBean> submit(@Query("type") String type, @Query("code") String code);
}
