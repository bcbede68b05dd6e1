/*
 * Read-only record of a favourite item: nine private strings, each with a getter and none with a
 * setter, so they stay null unless filled by reflection. Prices, coupon amount and volume are text
 * as well, so a caller must parse them before any arithmetic or comparison.
 */
package com.renbezo.bean;

/**
 * One of the user's favourite items.
 */
public class StatusList {
    private String num_iid;
    private String item_id;
    private String title;
    private String pict_url;
    private String zk_final_price;
    private String coupon_amount;
    private String qhj;
    private String user_com;
    private String volume;

    public String getNum_iid() {
        return num_iid;
    }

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
}
