/*
 * Holds one product record in the same way as ABaicai, with each scalar field stored as a plain
 * Object, filled through String setters and read back through getters that return the value only
 * when it is a String and null otherwise. It adds category_id, coupon_id, coupon_info,
 * item_description, short_title and white_image. Unlike ABaicai, getReserve_price here returns
 * null, and getSmall_images returns its field with no type test. The nested Small_image keeps
 * either one String or a list in its field, and its getter turns a single String into a new
 * one-element list.
 */
package com.renbezo.bean;

import java.util.ArrayList;
import java.util.List;

public class ABanList {

    /**
     * Declared Object so that a value of any type can sit in the field; the setters only ever
     * store a String or null, so other types appear only when the field is written directly, such
     * as by reflective binding.
     */
    private Object category_id;//"category_id"
    private Object category_name;//"category_name"
    private Object commission_rate;//"commission_rate"
    private Object commission_type;//"commission_type"
    private Object coupon_amount;//"coupon_amount"
    private Object coupon_end_time;//"coupon_end_time"
    private Object coupon_id;//"coupon_id"
    private Object coupon_info;//"coupon_info"
    private Object coupon_remain_count;//"coupon_remain_count"
    private Object coupon_share_url;//"coupon_share_url"
    private Object coupon_start_fee;//"coupon_start_fee"
    private Object coupon_start_time;//"coupon_start_time"
    private Object coupon_total_count;//"coupon_total_count"
    private Object cut;//"cut"
    private Object include_dxjh;//"include_dxjh"
    private Object include_mkt;//"include_mkt"
    private Object info_dxjh;//"info_dxjh"
    private Object item_description;//"item_description"
    private Object item_id;//"item_id"
    private Object item_url;//"item_url"
    private Object level_one_category_id;//"level_one_category_id"
    private Object level_one_category_name;//"level_one_category_name"
    private Object nick;//"nick"
    private Object num_iid;//"num_iid"
    private Object pict_url;//"pict_url"
    private Object provcity;//"provcity"
    private Object real_post_fee;//"real_post_fee"
    private Object reserve_price;//"reserve_price"
    private Object seller_id;//"seller_id"
    private Object shop_dsr;//"shop_dsr"
    private Object shop_title;//"shop_title"
    private Object short_title;//"short_title"
    /**
     * Typed field: it holds a Small_image or null, and its getter returns it without any check.
     */
    private Small_image small_images;//"small_images"
    private Object supreme;//"supreme"
    private Object title;//"title"
    private Object tk_total_commi;//"tk_total_commi"
    private Object tk_total_sales;//"tk_total_sales"
    private Object unlisted;//"unlisted"
    private Object url;//"url"
    private Object user_type;//"user_type"
    private Object volume;//"volume"
    private Object white_image;//"white_image"
    private Object x_id;//"x_id"
    private Object zk_final_price;//"zk_final_price"
    /**
     * These three are stored and read like the keyed fields above, with no value computed from the
     * others.
     */
    private Object qhj;//券后价
    private Object user_com;//预估赚
    private Object next_user_com;//预估赚

    /**
     * A String comes back unchanged; null or any other type, e.g. a Boolean or a map, comes back
     * as null, the rule shared by every String getter in this class.
     */
    public String getCut() {
        return cut instanceof String?(String) cut:null;
    }

    /**
     * Stores the argument as is, null included, without validation, as every setter here does.
     */
    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getSupreme() {
        return supreme instanceof String?(String) supreme:null;
    }

    public void setSupreme(String supreme) {
        this.supreme = supreme;
    }

    public String getUnlisted() {
        return unlisted instanceof String?(String) unlisted:null;
    }

    public void setUnlisted(String unlisted) {
        this.unlisted = unlisted;
    }

    /**
     * A category id stored as a number, e.g. Integer 16, yields null rather than "16"; only
     * textual ids come through.
     */
    public String getCategory_id() {
        return category_id instanceof String?(String) category_id:null;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name instanceof String?(String) category_name:null;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCommission_rate() {
        return commission_rate instanceof String?(String) commission_rate:null;
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCommission_type() {
        return commission_type instanceof String?(String) commission_type:null;
    }

    public void setCommission_type(String commission_type) {
        this.commission_type = commission_type;
    }

    public String getCoupon_amount() {
        return coupon_amount instanceof String?(String) coupon_amount:null;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time instanceof String?(String) coupon_end_time:null;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    /**
     * coupon_id is returned only as text; a numeric coupon_id gives null.
     */
    public String getCoupon_id() {
        return coupon_id instanceof String?(String) coupon_id:null;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    /**
     * coupon_info is passed through untouched; nothing in this class parses its text.
     */
    public String getCoupon_info() {
        return coupon_info instanceof String?(String) coupon_info:null;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getCoupon_remain_count() {
        return coupon_remain_count instanceof String?(String) coupon_remain_count:null;
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_share_url() {
        return coupon_share_url instanceof String?(String) coupon_share_url:null;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public String getCoupon_start_fee() {
        return coupon_start_fee instanceof String?(String) coupon_start_fee:null;
    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public String getCoupon_start_time() {
        return coupon_start_time instanceof String?(String) coupon_start_time:null;
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_total_count() {
        return coupon_total_count instanceof String?(String) coupon_total_count:null;
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public String getInclude_dxjh() {
        return include_dxjh instanceof String?(String) include_dxjh:null;
    }

    public void setInclude_dxjh(String include_dxjh) {
        this.include_dxjh = include_dxjh;
    }

    public String getInclude_mkt() {
        return include_mkt instanceof String?(String) include_mkt:null;
    }

    public void setInclude_mkt(String include_mkt) {
        this.include_mkt = include_mkt;
    }

    public String getInfo_dxjh() {
        return info_dxjh instanceof String?(String) info_dxjh:null;
    }

    public void setInfo_dxjh(String info_dxjh) {
        this.info_dxjh = info_dxjh;
    }

    /**
     * Returns null both when the description was never set and when it holds a non-String value,
     * so the two cases look the same to callers.
     */
    public String getItem_description() {
        return item_description instanceof String?(String) item_description:null;
    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    /**
     * item_id returns null for a numeric id such as Long 123, the same as the other getters.
     */
    public String getItem_id() {
        return item_id instanceof String?(String) item_id:null;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_url() {
        return item_url instanceof String?(String) item_url:null;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public String getLevel_one_category_id() {
        return level_one_category_id instanceof String?(String) level_one_category_id:null;
    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public String getLevel_one_category_name() {
        return level_one_category_name instanceof String?(String) level_one_category_name:null;
    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public String getNick() {
        return nick instanceof String?(String) nick:null;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getNum_iid() {
        return num_iid instanceof String?(String) num_iid:null;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        return pict_url instanceof String?(String) pict_url:null;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getProvcity() {
        return provcity instanceof String?(String) provcity:null;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getReal_post_fee() {
        return real_post_fee instanceof String?(String) real_post_fee:null;
    }

    public void setReal_post_fee(String real_post_fee) {
        this.real_post_fee = real_post_fee;
    }

    /**
     * Returns null for a missing or non-String value, whereas ABaicai.getReserve_price gives an
     * empty string in that case; code switching between the two beans must handle both.
     */
    public String getReserve_price() {
        return reserve_price instanceof String?(String) reserve_price:null;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getSeller_id() {
        return seller_id instanceof String?(String) seller_id:null;
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_dsr() {
        return shop_dsr instanceof String?(String) shop_dsr:null;
    }

    public void setShop_dsr(String shop_dsr) {
        this.shop_dsr = shop_dsr;
    }

    public String getShop_title() {
        return shop_title instanceof String?(String) shop_title:null;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    /**
     * short_title is independent of title; neither getter falls back to the other when one is
     * null.
     */
    public String getShort_title() {
        return short_title instanceof String?(String) short_title:null;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    /**
     * Returns the field directly; null when no Small_image was set.
     */
    public Small_image getSmall_images() {
        return small_images;
    }

    public void setSmall_images(Small_image small_images) {
        this.small_images = small_images;
    }

    public String getTitle() {
        return title instanceof String?(String) title:null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTk_total_commi() {
        return tk_total_commi instanceof String?(String) tk_total_commi:null;
    }

    public void setTk_total_commi(String tk_total_commi) {
        this.tk_total_commi = tk_total_commi;
    }

    public String getTk_total_sales() {
        return tk_total_sales instanceof String?(String) tk_total_sales:null;
    }

    public void setTk_total_sales(String tk_total_sales) {
        this.tk_total_sales = tk_total_sales;
    }

    public String getUrl() {
        return url instanceof String?(String) url:null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUser_type() {
        return user_type instanceof String?(String) user_type:null;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getVolume() {
        return volume instanceof String?(String) volume:null;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * white_image is text only; a non-String value such as a list gives null.
     */
    public String getWhite_image() {
        return white_image instanceof String?(String) white_image:null;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    public String getX_id() {
        return x_id instanceof String?(String) x_id:null;
    }

    public void setX_id(String x_id) {
        this.x_id = x_id;
    }

    /**
     * zk_final_price stays text; a numeric Double 9.9 gives null, and any arithmetic needs the
     * caller to parse the string.
     */
    public String getZk_final_price() {
        return zk_final_price instanceof String?(String) zk_final_price:null;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getQhj() {
        return qhj instanceof String?(String) qhj:null;
    }

    public void setQhj(String qhj) {
        this.qhj = qhj;
    }

    public String getUser_com() {
        return user_com instanceof String?(String) user_com:null;
    }

    public void setUser_com(String user_com) {
        this.user_com = user_com;
    }

    /**
     * next_user_com is read on its own; nothing ties it to user_com.
     */
    public String getNext_user_com() {
        return next_user_com instanceof String?(String) next_user_com:null;
    }

    public void setNext_user_com(String next_user_com) {
        this.next_user_com = next_user_com;
    }

    /**
     * An inner (non-static) class, so in plain Java an instance is created through an ABanList,
     * e.g. bean.new Small_image(), and holds a reference to it.
     */
    public class Small_image{
        // may hold a single String or a list of Strings
        private Object string;

        /**
         * Normalises the stored value to a list: a single String "a" becomes a fresh list ["a"],
         * built anew on each call so edits to it never reach the bean; a stored list is returned
         * as the same reference; null returns null.
         */
        public List<String> getString() {
            if (string instanceof String){
                List<String>  list= new ArrayList<>();
                list.add((String) string);
                return list;
            }
            // Any non-String value is cast to List without checking elements; a List passes, null
            // gives null, and a value of another type throws ClassCastException here. Because of
            // erasure, a list with non-String elements fails only when the caller reads an element
            // as a String.
            return (List<String>) string;
        }

        /**
         * Accepts only a List, so the single-String form arises only when the field is written
         * directly; the list reference is kept, not copied.
         */
        public void setString(List<String> string) {
            this.string = string;
        }
    }

}
