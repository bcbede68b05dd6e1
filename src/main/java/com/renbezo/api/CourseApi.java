/*
 * Loads one page of tutorial entries by integer page, wrapped as a list envelope inside the data
 * envelope.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.bean.CourseBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//返利教程
public interface CourseApi {
    @GET("Newtutorial.php")
    Observable<JsonDataResponse<JsonListResponse<CourseBean>>> getData(@Query("page")int page);
}
