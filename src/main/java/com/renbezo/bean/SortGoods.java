/*
 * A read-only goods item whose field names are a subset of MapDataBean's, but every field is a
 * string, item_id and volume included, and none has a setter.
 */
package com.renbezo.bean;

/**
 * The single goods item of the "single" feed.
 */
public class SortGoods {
    /**
     * item_id is text here, unlike the long in MapDataBean, so moving it across needs a parse.
     */
    private String item_id;
    private String title;
    private String pict_url;
    /**
     * zk_final_price and coupon_amount stay strings, as in MapDataBean.
     */
    private String zk_final_price;
    private String coupon_amount;
    private String qhj;
    private String user_com;
    /**
     * volume is text too, unlike MapDataBean's int.
     */
    private String volume;
    private String cut;
    private String next_user_com;
    private String supreme;
    private String unlisted;

    public String getItem_id() {
        return item_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getQhj() {
        return qhj;
    }

    public String getUser_com() {
        return user_com;
    }

    public String getVolume() {
        return volume;
    }

    public String getCut() {
        return cut;
    }

    public String getNext_user_com() {
        return next_user_com;
    }

    public String getSupreme() {
        return supreme;
    }

    public String getUnlisted() {
        return unlisted;
    }
}
