/*
 * Holds one item record as strings: identifiers num_iid and item_id, prices, a coupon amount, a
 * volume, and further values such as cut, supreme, unlisted, user_com and next_user_com, with no
 * logic beyond storing and returning them. Most fields are typed Object, and each getter returns
 * the value cast to String only when instanceof String holds, otherwise null, so an unexpected
 * type reads as null rather than causing a ClassCastException. volume alone is declared String,
 * which turns its check into a plain null pass-through. Capitalised names such as TKMoneyRate and
 * LastPrice are used as they stand in both fields and accessors.
 */
package com.renbezo.bean;

public class AXianshi {
    private Object coupon_amount;
    private Object TKMoneyRate;
    /**
     * Unlike its neighbours, this field is declared String, so getVolume needs no cast.
     */
    private String volume;
    private Object num_iid;
    private Object coupon_total_count;
    private Object item_id;
    private Object LastPrice;
    private Object pict_url;
    private Object zk_final_price;
    private Object title;
    private Object is_tmall;
    private Object cut;
    private Object supreme;
    private Object user_com;
    private Object unlisted;
    private Object next_user_com;

    /**
     * This is the same guarded read as every getter here: a String is returned as is, and null or
     * any other type gives null.
     */
    public String getCut() {
        if (cut instanceof String){
            return (String) cut;
        }else {
            return  null;
        }

    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getSupreme() {
        if (supreme instanceof String){
            return (String) supreme;
        }else {
            return  null;
        }

    }

    public void setSupreme(String supreme) {
        this.supreme = supreme;
    }

    public String getUnlisted() {
        if (unlisted instanceof String){
            return (String) unlisted;
        }else {
            return  null;
        }

    }

    public void setUnlisted(String unlisted) {
        this.unlisted = unlisted;
    }

    public String getNext_user_com() {
        if (next_user_com instanceof String){
            return (String) next_user_com;
        }else {
            return  null;
        }

    }

    public void setNext_user_com(String next_user_com) {
        this.next_user_com = next_user_com;
    }

    public String getItem_id() {
        if (item_id instanceof String){
            return (String) item_id;
        }else {
            return  null;
        }

    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    /**
     * num_iid and item_id are separate fields with separate setters; nothing keeps them equal, so
     * reading one gives null if only the other was set.
     */
    public String getNum_iid() {
        if (num_iid instanceof String){
            return (String) num_iid;
        }else {
            return  null;
        }

    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        if (pict_url instanceof String){
            return (String) pict_url;
        }else {
            return  null;
        }

    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getZk_final_price() {
        if (zk_final_price instanceof String){
            return (String) zk_final_price;
        }else {
            return  null;
        }

    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getCoupon_amount() {
        if (coupon_amount instanceof String){
            return (String) coupon_amount;
        }else {
            return  null;
        }

    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getTitle() {
        if (title instanceof String){
            return (String) title;
        }else {
            return  null;
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The instanceof test on a String field is false only for null, so this behaves like a plain
     * getter.
     */
    public String getVolume() {
        if (volume instanceof String){
            return volume;
        }else {
            return  null;
        }

    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * is_tmall comes back as raw text rather than a boolean, so a caller tests its content itself;
     * a missing value reads as null, not false.
     */
    public String getIs_tmall() {
        if (is_tmall instanceof String){
            return (String) is_tmall;
        }else {
            return  null;
        }

    }

    public void setIs_tmall(String is_tmall) {
        this.is_tmall = is_tmall;
    }

    public String getCoupon_total_count() {
        if (coupon_total_count instanceof String){
            return (String) coupon_total_count;
        }else {
            return  null;
        }

    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }


    public String getUser_com() {
        if (user_com instanceof String){
            return (String) user_com;
        }else {
            return  null;
        }

    }

    public void setUser_com(String user_com) {
        this.user_com = user_com;
    }


    /**
     * Price values stay as text; a null result has to be checked before parsing, since
     * Double.parseDouble(null) throws NullPointerException.
     */
    public String getLastPrice() {
        if (LastPrice instanceof String){
            return (String) LastPrice;
        }else {
            return  null;
        }

    }

    public void setLastPrice(String LastPrice) {
        this.LastPrice = LastPrice;
    }

    public String getTKMoneyRate() {
        if (TKMoneyRate instanceof String){
            return (String) TKMoneyRate;
        }else {
            return  null;
        }

    }

    /**
     * Stores the argument as is, including null, which then makes getTKMoneyRate return null.
     */
    public void setTKMoneyRate(String TKMoneyRate) {
        this.TKMoneyRate = TKMoneyRate;
    }

}
