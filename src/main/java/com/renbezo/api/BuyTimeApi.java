/*
 * Fetches presale time slots for the time string passed as a query parameter, nested in list and
 * data envelopes.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.BuyTimeBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface BuyTimeApi {
    @GET("Advancesaletime.php")
    Observable<JsonDataResponse<JsonListResponse<BuyTimeBean>>> getTimes(@Query("time") String time);
}
