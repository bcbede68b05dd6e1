/*
 * Loads invited friends page by page from Invitation_history.php, the same path that InvitionApi
 * parses as a single InvitationBean.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.FriendsBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface FriendsApi {
    @GET("Invitation_history.php")
    Observable<JsonDataResponse<JsonListResponse<FriendsBean>>>  getFriends(@Query("page")int page);

}
