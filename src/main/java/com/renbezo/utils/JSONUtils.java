/*
 * Parses goods-list JSON into lists of bean objects, choosing the parser by matching the request
 * URL against the HttpModel constants. The home response is an object whose "data" member holds
 * the array, while hot-sale and search responses are bare top-level arrays. Each element's fields
 * are read with getString into the bean's setters. A JSONException stops the loop and the items
 * parsed so far are returned, so the private parsers never return null.
 */
package com.renbezo.utils;

import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HotSaleGoodsInfo;
import com.renbezo.bean.SearchGoodsInfo;
import com.renbezo.model.HttpModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONUtils {
    public JSONUtils() {
    }

    /**
     * The URL must equal a constant exactly: one with extra query text matches nothing and yields
     * null, and a null url throws NullPointerException.
     */
    public List BuidList(String url, String json) {
        if (url.equals(HttpModel.HOMEURL))
            return getHomeList(json);
        else if (url.equals(HttpModel.HOTSALEURL))
            return getHotSaleList(json);
        else if (url.equals(HttpModel.SEARCHURL))
            return getSearchList(json);
        else
            return null;
    }

    private List getHomeList(String json) {
        JSONArray jsonArray = null;
        List list = new ArrayList();

        try {
            JSONObject object = new JSONObject(json);
            // getString turns an array value into its JSON text, which the next line parses again;
            // for example, {"data":[{...}]} gives a one-element array.
            String data = object.getString("data");

            jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                // The cast throws ClassCastException for an element that is not an object, and
                // that exception is not caught here.
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                HomeGoodsInfo goodsInfo = new HomeGoodsInfo();

                goodsInfo.setId(jsonObject.getString("id"));
                // Key lookup is case-sensitive, so the home parser needs "Num_iid", while the
                // other two parsers read "num_iid".
                goodsInfo.setNum_iid(jsonObject.getString("Num_iid"));
                goodsInfo.setTitle(jsonObject.getString("title"));
                // getString throws JSONException for a missing key, which ends the loop, and turns
                // numbers into text, so 12.5 becomes "12.5".
                goodsInfo.setRecommendlevel(jsonObject.getString("recommendlevel"));
                goodsInfo.setRecommendedlanguage(jsonObject.getString
                        ("recommendedlanguage"));
                goodsInfo.setPraisenum(jsonObject.getString("praisenum"));
                goodsInfo.setCollectnum(jsonObject.getString("collectnum"));
                goodsInfo.setClickurl(jsonObject.getString("clickurl"));
                goodsInfo.setImgurl(jsonObject.getString("imgurl"));

                goodsInfo.setOldprice(jsonObject.getString("oldprice"));
                goodsInfo.setPrice(jsonObject.getString("price"));
                goodsInfo.setIsOpening(jsonObject.getString("isOpening"));
                goodsInfo.setShouldShowMoreButton(jsonObject.getString("shouldShowMoreButton"));

                list.add(goodsInfo);
            }
        } catch (JSONException e) {
            // Goods added before the failing element stay in the returned list, so a bad element
            // at index 3 returns elements 0 to 2.
            e.printStackTrace();
        }
        return list;
    }

    private List getHotSaleList(String json) {
        JSONArray jsonArray = null;
        List list = new ArrayList();

        try {
            jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                HotSaleGoodsInfo goodsInfo = new HotSaleGoodsInfo();

                goodsInfo.setId(jsonObject.getString("id"));
                goodsInfo.setNum_iid(jsonObject.getString("num_iid"));
                goodsInfo.setTitle(jsonObject.getString("title"));
                goodsInfo.setRecommendlevel(jsonObject.getString("recommendlevel"));
                // Reads the JSON key "recommendedlanguage" into setRecommendlanguage, whose name
                // differs from the key.
                goodsInfo.setRecommendlanguage(jsonObject.getString("recommendedlanguage"));
                goodsInfo.setPraisenum(jsonObject.getString("praisenum"));
                goodsInfo.setCollectnum(jsonObject.getString("collectnum"));
                goodsInfo.setClickurl(jsonObject.getString("clickurl"));
                goodsInfo.setImgurl(jsonObject.getString("imgurl"));

                goodsInfo.setOldprice(jsonObject.getString("oldprice"));
                goodsInfo.setPrice(jsonObject.getString("price"));
                // publicCoupons is read only by the hot-sale and search parsers; the home parser
                // never reads it.
                goodsInfo.setPublicCoupons(jsonObject.getString("publicCoupons"));

                goodsInfo.setIsOpening(jsonObject.getString("isOpening"));
                goodsInfo.setShouldShowMoreButton(jsonObject.getString("shouldShowMoreButton"));
                list.add(goodsInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Reads the same keys as getHotSaleList but fills SearchGoodsInfo objects.
     */
    private List getSearchList(String json) {
        JSONArray jsonArray = null;
        List list = new ArrayList();
        try {
            jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject jsonObject = (JSONObject) jsonArray.get(i);
                SearchGoodsInfo goodsInfo = new SearchGoodsInfo();

                goodsInfo.setId(jsonObject.getString("id"));
                goodsInfo.setNum_iid(jsonObject.getString("num_iid"));
                goodsInfo.setTitle(jsonObject.getString("title"));
                goodsInfo.setRecommendlevel(jsonObject.getString("recommendlevel"));
                goodsInfo.setRecommendlanguage(jsonObject.getString("recommendedlanguage"));
                goodsInfo.setPraisenum(jsonObject.getString("praisenum"));
                goodsInfo.setCollectnum(jsonObject.getString("collectnum"));
                goodsInfo.setClickurl(jsonObject.getString("clickurl"));
                goodsInfo.setImgurl(jsonObject.getString("imgurl"));

                goodsInfo.setOldprice(jsonObject.getString("oldprice"));
                goodsInfo.setPrice(jsonObject.getString("price"));
                goodsInfo.setPublicCoupons(jsonObject.getString("publicCoupons"));
                goodsInfo.setIsOpening(jsonObject.getString("isOpening"));
                goodsInfo.setShouldShowMoreButton(jsonObject.getString("shouldShowMoreButton"));
                list.add(goodsInfo);
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }
}
