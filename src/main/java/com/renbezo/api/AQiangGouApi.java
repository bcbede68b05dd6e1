/*
 * Declares Retrofit GET endpoints for the home feed sections, the version check and member
 * favorites, each returning an RxJava 1 Observable. Page and tier values are sent as String query
 * parameters, so callers format page numbers themselves. Responses use one of several envelope
 * types: flat sections use JsonDataListResponse, while single objects and nested paged lists go
 * through JsonDataErrorResponse. The favorite calls all take member_id and iid together, and the
 * same pair addresses both the collect endpoint and the status lookup.
 */
package com.renbezo.api;

import com.renbezo.base.ATanChuang;
import com.renbezo.base.JsonDataErrorResponse;
import com.renbezo.base.JsonDataList2Response;
import com.renbezo.base.JsonDataList3Response;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.bean.ABaicai;
import com.renbezo.bean.APinPai;
import com.renbezo.bean.AQiangGou;
import com.renbezo.bean.ARexiao;
import com.renbezo.bean.ATouTiao;
import com.renbezo.bean.AXianshi;
import com.renbezo.bean.AYouxuan;
import com.renbezo.bean.ShengJiBean;
import com.renbezo.bean.Status;
import com.renbezo.bean.StatusList;
import com.renbezo.bean.ZTiBean;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

//首页闪购,
public interface AQiangGouApi {
    /**
     * Takes no parameters, so the flash list depends only on the relative path apphome/flash
     * resolved against the Retrofit base URL. The paged flash feed, which takes key, page and
     * level, is fetched separately by getData3.
     */
    @GET("apphome/flash")
    Observable<JsonDataListResponse<AQiangGou>> getData();

    //猜你喜欢
    @GET("apphome/baicai")
    Observable<JsonDataListResponse<ABaicai>> getData13(@Query("level") String level, @Query("sort") String sort, @Query("page") String page);

    //头条
    @GET("apphome/stories")
    Observable<JsonDataErrorResponse<JsonDataList2Response<ATouTiao>>> getData2(@Query("level") String level);

    //限时秒杀
    @GET("apphome/get_flash")
    Observable<JsonDataListResponse<AXianshi>> getData3(@Query("key") String key, @Query("page") String page, @Query("level") String level);

    //品牌头条
    @GET("apphome/brand")
    Observable<JsonDataListResponse<APinPai>> getData4(@Query("page") String page, @Query("level") String level);

    //热销榜单
    @GET("apphome/sell")
    Observable<JsonDataListResponse<ARexiao>> getData5(@Query("page") String page, @Query("level") String level);

    //猜你喜欢
    @GET("apphome/optimum")
    Observable<JsonDataListResponse<AYouxuan>> getData6(@Query("page") String page, @Query("level") String level);

    //专题首页的专题分页
    @GET("apphome/special")
    Observable<JsonDataErrorResponse<JsonDataList3Response<ZTiBean>>> getData7(@Query("page") String page, @Query("level") String level);

    //破亿精选自动弹窗
    @GET("apphome/popup")
    Observable<JsonDataErrorResponse<ATanChuang>> getData8();

    //版本升级接口
    @GET("config/getversion")
    Observable<JsonDataErrorResponse<ShengJiBean>> getData9(@Query("type")String type);


    //收藏商品
    @GET("appmember/collect")
    Observable<JsonDataErrorResponse<Status>> getData11(@Query("member_id")String member_id,@Query("iid")String iid);


    //查看收藏状态
    @GET("appmember/get_collect_status")
    Observable<JsonDataErrorResponse<Status>> getData10(@Query("member_id")String member_id,@Query("iid")String iid);

    //获取全部收藏
    @GET("appmember/get_collect")
    Observable<JsonDataListResponse<StatusList>> getData12(@Query("member_id")String member_id);
}
