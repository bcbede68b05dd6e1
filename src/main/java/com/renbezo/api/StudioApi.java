/*
 * Parameterless Retrofit GET to liveaddress.php that returns a wrapped StudioAdress.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.StudioAdress;

import retrofit2.http.GET;

import rx.Observable;

public interface StudioApi {
    @GET("liveaddress.php")
    rx.Observable<JsonDataResponse<StudioAdress>> getAdress();
}
