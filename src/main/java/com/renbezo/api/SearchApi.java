/*
 * Search endpoints: getSearchResult pages goods results, while the appmember calls fetch keywords,
 * read and delete a member's search history, and record a new search. The keyword and history
 * reads bind SearchBean in JsonDataErrorListResponse; the record and delete calls use the raw
 * type, so no element type is bound.
 */
package com.renbezo.api;

import com.renbezo.base.JsonDataErrorListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.SearchBean;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;

import retrofit2.http.GET;
import retrofit2.http.Query;

import rx.Observable;

/**
 * getSearchResult shares the apphome/item path of SortDetailGoodsApi with the id segment fixed;
 * getSearchResultGet is overloaded, so the number of arguments decides between fetching keywords
 * and recording a search.
 */
public interface SearchApi {
    /**
     * @param hasCoupon 是否有优惠券，默认false，有传true，没有传false
     * @param sort      排序方式
     * @param q         搜索关键字
     * @param page      页数
     * @param level     权限
     */
    @GET("apphome/item/8888")
    rx.Observable<JsonDataResponse<HomeGoodsInfoNotJingXuan>> getSearchResult(@Query("has_coupon") boolean hasCoupon, @Query("sort") String sort, @Query("q") String q, @Query("page") int page, @Query("level") String level);

    //    获取关键字
    @GET("appmember/keyword")
    Observable<JsonDataErrorListResponse<SearchBean>> getSearchResultGet();

    //    得到搜索记录
    @GET("appmember/get_search")
    Observable<JsonDataErrorListResponse<SearchBean>> getSearchResultSearch(@Query("member_id") String member_id);

    //删除搜索记录
    @GET("appmember/del_search")
    Observable<JsonDataErrorListResponse> getSearchResultDel(@Query("member_id") String member_id);

    //    member_id	Int(11)	用户id
//    keyword	String	搜索词
//    keyword_id	Int(11)	关键字id,选传
    @GET("appmember/search")
    Observable<JsonDataErrorListResponse> getSearchResultGet(@Query("member_id") String member_id, @Query("keyword") String keyword, @Query("keyword_id") String keyword_id);

    /**
     * Uses the same path as the three-argument overload but leaves out keyword_id, for callers
     * that have none.
     */
    @GET("appmember/search")
    Observable<JsonDataErrorListResponse> getSearchResultGet2(@Query("member_id") String member_id, @Query("keyword") String keyword);
}
