/*
 * Holds one record of properties keyed by item_id. Six fields are typed String and their getters
 * return them as stored. The other fields are typed Object, so they can hold any value, for
 * example a number or map placed by reflection; each of their getters returns the value only when
 * it is a String and returns null otherwise. Setters accept only String, so a value stored through
 * them reads back unchanged.
 */
package com.renbezo.bean;

public class ZTiBean {

    /**
     * These fields are declared as Object so they can hold a non-String value; the matching getter
     * then returns null instead of failing with a ClassCastException.
     */
    private Object commission_rate;
    private Object coupon_click_url;
    private Object coupon_amount;
    private Object coupon_end_time;
    private String pict_url;
    private Object user_type;
    private Object supreme;
    private String qhj;
    private String volume;
    private Object white_image;
    private Object unlisted;
    private Object cut;
    private String zk_final_price;

    /**
     * This group mixes Object fields with two String fields, item_id and user_com. For the Object
     * fields, an Integer 5 in seller_id makes getSeller_id return null, while the String "5" is
     * returned as is.
     */
    private Object click_url;
    private Object coupon_remain_count;
    private Object coupon_share_url;
    private Object coupon_start_fee;
    private Object coupon_start_time;
    private Object coupon_total_count;
    private Object seller_id;
    private String item_id;
    private Object level_one_category_name;
    private Object nick;
    private Object shop_title;
    private Object title;
    private Object next_user_com;
    private String user_com;

    /**
     * Returns cut only when it holds a String; null and every other type give null, so callers
     * must null-check even when some value was present.
     */
    public String getCut() {
        return cut instanceof String ? (String) cut : null;
    }

    /**
     * Accepts only String, so a value written here always passes the getter's instanceof check
     * unless it is null.
     */
    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getNext_user_com() {
        return next_user_com instanceof String ? (String) next_user_com : null;
    }

    public void setNext_user_com(String next_user_com) {
        this.next_user_com = next_user_com;
    }

    public String getSupreme() {
        return supreme instanceof String ? (String) supreme : null;
    }

    public void setSupreme(String supreme) {
        this.supreme = supreme;
    }

    public String getUnlisted() {
        return unlisted instanceof String ? (String) unlisted : null;
    }

    public void setUnlisted(String unlisted) {
        this.unlisted = unlisted;
    }

    public String getClick_url() {
        return click_url instanceof String ? (String) click_url : null;
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    /**
     * For example, a Double 0.3 stored in commission_rate yields null here, while the String "0.3"
     * comes back unchanged.
     */
    public String getCommission_rate() {
        return commission_rate instanceof String ? (String) commission_rate : null;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCoupon_amount() {
        return coupon_amount instanceof String ? (String) coupon_amount : null;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_click_url() {
        return coupon_click_url instanceof String ? (String) coupon_click_url : null;
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    public String getCoupon_end_time() {
        return coupon_end_time instanceof String ? (String) coupon_end_time : null;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count instanceof String ? (String) coupon_remain_count : null;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_share_url() {
        return coupon_share_url instanceof String ? (String) coupon_share_url : null;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public String getCoupon_start_fee() {
        return coupon_start_fee instanceof String ? (String) coupon_start_fee : null;
    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public String getCoupon_start_time() {
        return coupon_start_time instanceof String ? (String) coupon_start_time : null;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count instanceof String ? (String) coupon_total_count : null;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    /**
     * item_id is typed String, so it is returned directly with no type filter.
     */
    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getLevel_one_category_name() {
        return level_one_category_name instanceof String ? (String) level_one_category_name : null;
    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public String getNick() {
        return nick instanceof String ? (String) nick : null;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    /**
     * The instanceof test on a String field only separates null from non-null, and null is
     * returned either way, so this returns pict_url exactly as stored.
     */
    public String getPict_url() {
        return pict_url instanceof String ? pict_url : null;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getSeller_id() {
        return seller_id instanceof String ? (String) seller_id : null;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_title() {
        return shop_title instanceof String ? (String) shop_title : null;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    /**
     * title goes through the same filter, so a numeric title reads as null.
     */
    public String getTitle() {
        return title instanceof String ? (String) title : null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_type() {
        return user_type instanceof String ? (String) user_type : null;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * volume is stored and returned as a String; nothing is parsed here.
     */
    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWhite_image() {
        return white_image instanceof String ? (String) white_image : null;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    /**
     * zk_final_price stays a String; callers needing arithmetic must parse it themselves and
     * handle null.
     */
    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    /**
     * qhj is a plain String field, returned without the Object type filter.
     */
    public String getQhj() {
        return qhj;
    }

    public void setQhj(String qhj) {
        this.qhj = qhj;
    }

    /**
     * user_com is typed String and returned directly, while next_user_com is an Object field and
     * goes through the instanceof filter.
     */
    public String getUser_com() {
        return user_com;
    }

    public void setUser_com(String user_com) {
        this.user_com = user_com;
    }
}
