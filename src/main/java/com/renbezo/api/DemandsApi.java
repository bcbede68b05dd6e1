/*
 * Loads one page of demand entries by integer page, with type passed through as given and rows
 * nested in list and data envelopes.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.DemandList;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface DemandsApi {
    // 我要求助
    @GET("demandlist.php")
    Observable<JsonDataResponse<JsonListResponse<DemandList>>> getDemandList(@Query("page") int page, @Query("type") String type);
}
