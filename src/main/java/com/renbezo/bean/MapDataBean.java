/*
 * Holds one goods item of a feed and is Serializable, so the whole object can travel to the detail
 * screen as one value. Ids and volume are numbers (long, long, int), while prices, coupons and
 * commissions are strings, so arithmetic on them needs a parse. Most fields have setters, but
 * num_iid, coupon_share_url and commission_rate are read-only.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * One goods item of a goods feed, also handed to the detail screen.
 */
public class MapDataBean implements Serializable {
    /**
     * item_id and num_iid are separate longs, and both are 0 when never set.
     */
    private long item_id;
    private long num_iid;
    private String title;
    private String pict_url;
    /**
     * zk_final_price and coupon_amount are strings, so a price after the coupon can only be worked
     * out once both are parsed.
     */
    private String zk_final_price;
    private String coupon_amount;
    private String coupon_share_url;
    private String commission_rate;
    private String qhj;
    private String user_com;
    /**
     * volume is an int and starts at 0; every other non-long field here starts as null.
     */
    private int volume;
    /**
     * is_tmall is a string flag, so checks compare text rather than a boolean.
     */
    private String is_tmall;
    private String cut;
    private String next_user_com;
    private String supreme;
    private String unlisted;

    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public long getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public String getCommission_rate() {
        return commission_rate;
    }

    public String getQhj() {
        return qhj;
    }

    public void setQhj(String qhj) {
        this.qhj = qhj;
    }

    public String getUser_com() {
        return user_com;
    }

    public void setUser_com(String user_com) {
        this.user_com = user_com;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(String is_tmall) {
        this.is_tmall = is_tmall;
    }

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getNext_user_com() {
        return next_user_com;
    }

    public void setNext_user_com(String next_user_com) {
        this.next_user_com = next_user_com;
    }

    public String getSupreme() {
        return supreme;
    }

    public void setSupreme(String supreme) {
        this.supreme = supreme;
    }

    public String getUnlisted() {
        return unlisted;
    }

    public void setUnlisted(String unlisted) {
        this.unlisted = unlisted;
    }
}
