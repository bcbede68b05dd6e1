/*
 * Calls demandlist.php, the DemandsApi path, with an extra demid, and parses the payload as one
 * BeasHelp object and not as a list.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.BeasHelp;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface GoodsBeanApi {
    @GET("demandlist.php")
    Observable<JsonDataResponse<BeasHelp>> getData(@Query("type") String type, @Query("demid") String demid, @Query("page") int page);
}
