/*
 * Holds one item record as twenty-two values, including prices, coupon amounts, coupon times, a
 * commission rate and several links, each kept in a field typed Object. Setters accept only
 * String, while each getter tests the stored value with instanceof and returns it cast to String,
 * or null when it is absent or of another type; that test keeps any getter from throwing
 * ClassCastException. No value is parsed, so numeric-looking fields such as zk_final_price or
 * coupon_amount come back as text and callers convert them themselves. The inner class
 * small_images wraps a list of strings.
 */
package com.renbezo.bean;

import java.util.List;

public class ATouTiao {

    /**
     * Object typing lets a field hold whatever is written into it directly; only the String
     * setters and the instanceof-guarded getters restrict what comes back out to text.
     */
    private Object coupon_amount;
    private Object category_id;
    private Object level_one_category_name;
    private Object coupon_start_fee;
    private Object coupon_start_time;
    private Object commission_rate;
    private Object volume;
    private Object coupon_remain_count;
    private Object shop_title;
    private Object zk_final_price;
    private Object coupon_share_url;
    private Object coupon_click_url;
    private Object level_one_category_id;
    private Object nick;
    private Object seller_id;
    private Object title;
    private Object coupon_end_time;
    private Object item_id;
    private Object pict_url;
    private Object user_type;
    private Object click_url;
    private Object coupon_total_count;

    /**
     * Pattern used by every getter below: instanceof is false both for null and for a non-String
     * value, so the result is either the stored String or null, never an exception. Example: a
     * field holding Integer 5 yields null here, not "5".
     */
    public String getCategory_id() {
        if (category_id instanceof String){
            return (String) category_id;
        }else {
            return null;
        }

    }

    /**
     * Setters take String, so any non-null value stored through them always passes the getter's
     * instanceof test.
     */
    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getClick_url() {
        if (click_url instanceof String){
            return (String) click_url;
        }else {
            return null;
        }

    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    /**
     * Returned as text exactly as stored; any percentage or decimal reading of it is left to the
     * caller.
     */
    public String getCommission_rate() {
        if (commission_rate instanceof String){
            return (String) commission_rate;
        }else {
            return null;
        }

    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCoupon_amount() {
        if (coupon_amount instanceof String){
            return (String) coupon_amount;
        }else {
            return null;
        }

    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_click_url() {
        if (coupon_click_url instanceof String){
            return (String) coupon_click_url;
        }else {
            return null;
        }

    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    /**
     * Coupon start and end times are plain strings with no date parsing, so comparisons on them
     * are textual unless the caller converts them first.
     */
    public String getCoupon_end_time() {
        if (coupon_end_time instanceof String){
            return (String) coupon_end_time;
        }else {
            return null;
        }

    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    /**
     * Remaining and total coupon counts are separate strings; nothing here checks that remaining
     * does not exceed total.
     */
    public String getCoupon_remain_count() {
        if (coupon_remain_count instanceof String){
            return (String) coupon_remain_count;
        }else {
            return null;
        }

    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_share_url() {
        if (coupon_share_url instanceof String){
            return (String) coupon_share_url;
        }else {
            return null;
        }

    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public String getCoupon_start_fee() {
        if (coupon_start_fee instanceof String){
            return (String) coupon_start_fee;
        }else {
            return null;
        }

    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public String getCoupon_start_time() {
        if (coupon_start_time instanceof String){
            return (String) coupon_start_time;
        }else {
            return null;
        }

    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_total_count() {
        if (coupon_total_count instanceof String){
            return (String) coupon_total_count;
        }else {
            return null;
        }

    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public String getItem_id() {
        if (item_id instanceof String){
            return (String) item_id;
        }else {
            return null;
        }

    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getLevel_one_category_id() {
        if (level_one_category_id instanceof String){
            return (String) level_one_category_id;
        }else {
            return null;
        }

    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public String getLevel_one_category_name() {
        if (level_one_category_name instanceof String){
            return (String) level_one_category_name;
        }else {
            return null;
        }

    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public String getNick() {
        if (nick instanceof String){
            return (String) nick;
        }else {
            return null;
        }

    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPict_url() {
        if (pict_url instanceof String){
            return (String) pict_url;
        }else {
            return null;
        }

    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getSeller_id() {
        if (seller_id instanceof String){
            return (String) seller_id;
        }else {
            return null;
        }

    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_title() {
        if (shop_title instanceof String){
            return (String) shop_title;
        }else {
            return null;
        }

    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getTitle() {
        if (title instanceof String){
            return (String) title;
        }else {
            return null;
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_type() {
        if (user_type instanceof String){
            return (String) user_type;
        }else {
            return null;
        }

    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVolume() {
        if (volume instanceof String){
            return (String) volume;
        }else {
            return null;
        }

    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Price stays a string; passing a null result to Double.parseDouble or new BigDecimal throws
     * NullPointerException, so callers check for null before converting.
     */
    public String getZk_final_price() {
        if (zk_final_price instanceof String){
            return (String) zk_final_price;
        }else {
            return null;
        }

    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    /**
     * Non-static inner class, so an instance can only be created through an ATouTiao, as in
     * outer.new small_images(), and it keeps a reference to that outer object.
     */
    public class small_images {
        private List<String> string;

        public List<String> getString() {
            // Since string is declared List<String>, the instanceof check only filters out null;
            // the list returned is the same object that was set, so changes made to it by any
            // holder show up here.
            if (string instanceof List){
                return  string;
            }else {
                return   null;
            }

        }

        public void setString(List<String> string) {
            this.string = string;
        }
    }


}
