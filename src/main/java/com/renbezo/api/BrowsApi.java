package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.CreditBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Requests a share or browsing reward for one item identified by numiid, and returns credit data
 * inside the data envelope.
 */
public interface BrowsApi {
    @GET("sharebrowsingrewards.php")
    Observable<JsonDataResponse<CreditBean>> getData(@Query("type") String type, @Query("numiid") String numiid);
}
