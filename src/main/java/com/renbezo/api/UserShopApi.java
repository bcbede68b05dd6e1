/*
 * Parameterless call whose relative path already contains type=index, so that query value is fixed
 * on every request.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.UserShop;

import retrofit2.http.GET;

import rx.Observable;

public interface UserShopApi {
    @GET("njb_test.php?type=index")
    Observable<JsonDataResponse<JsonListResponse<UserShop>>> getUser();
}
