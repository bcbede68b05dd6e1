/*
 * Updates the nickname through updateuserinfo.php, the same endpoint GenderApi uses for gender.
 */
package com.renbezo.api;

import com.renbezo.base.JsonBase;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface ChangeNameApi {
    @GET("updateuserinfo.php")
    Observable<JsonBase> changeName(@Query("nick") String nick);
}
