/*
 * Holds every value of an item as a String, prices and counts included, so callers must parse them
 * before doing sums. There are only getters, so nothing here fills or changes the fields.
 */
package com.renbezo.bean;

/**
 * One hot-sale item of the home feed.
 */
public class ARexiao {
    private String item_id;
    private String title;
    private String pict_url;
    /**
     * zk_final_price and coupon_amount are both text, so any price after the coupon has to be
     * computed by the caller from the parsed values.
     */
    private String zk_final_price;
    private String LastPrice;
    private String coupon_amount;
    private String volume;
    private String user_com;
    /**
     * A string, not a boolean, so callers compare its text.
     */
    private String is_tmall;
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

    public String getLastPrice() {
        return LastPrice;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public String getVolume() {
        return volume;
    }

    public String getUser_com() {
        return user_com;
    }

    public String getIs_tmall() {
        return is_tmall;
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
