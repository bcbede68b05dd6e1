/*
 * Groups the order, invitation, voucher-list and fan endpoints under one interface. Three of them
 * are overloads of getData, which Java tells apart only by their parameter types.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.bean.DingdanInfo;
import com.renbezo.bean.FensiInfo;
import com.renbezo.bean.TljInfo;
import com.renbezo.bean.YaoqingInfo;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//订单信息
public interface DingdanInfoApi {
    /**
     * member_id and the page value differ in type: member_id is an int and page is a String. Calls
     * resolve to this overload by its (int, String, String, String) signature.
     */
    @GET("apporder/orderlist")
    Observable<JsonDataListResponse<DingdanInfo>> getData(@Query("member_id") int member_id, @Query("start_time") String time, @Query("status") String order_status, @Query("page")String page);

    /**
     * This is the single-String overload of getData. Its reply uses the error envelope, unlike the
     * order and fan lists.
     */
    @GET("appmember/yqewm")
    Observable<JsonDataErrorResponse<YaoqingInfo>> getData(@Query("yqcode") String yqcode);


    /**
     * The page value is a String, and the list envelope sits inside the data envelope.
     */
    @GET("apphome/tlj")
    Observable<JsonDataResponse<JsonDataListResponse<TljInfo>>> getData2(@Query("page") String page);

    //粉丝信息
    @GET("appfans/index")
    Observable<JsonDataResponse<JsonDataListResponse<FensiInfo>>> getData(@Query("user_id") int user_id, @Query("type") int type, @Query("page")String page);
}
