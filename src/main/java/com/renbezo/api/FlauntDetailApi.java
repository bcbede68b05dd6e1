/*
 * Loads one page of basksingle_history.php entries by integer page, with rows nested in list and
 * data envelopes.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.FlauntDetailData;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

public interface FlauntDetailApi {
    @GET("basksingle_history.php")
    Observable<JsonDataResponse<JsonListResponse<FlauntDetailData>>> getData(@Query("page") int page);
}
