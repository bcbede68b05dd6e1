/*
 * Reads the invitation history for one page as a single InvitationBean, from the path that
 * FriendsApi reads as a list.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.InvitationBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface InvitionApi {
    //邀请好友记录
    @GET("Invitation_history.php")
    Observable<JsonDataResponse<InvitationBean>> getData(@Query("page")int page);
    
}
