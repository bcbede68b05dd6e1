/*
 * Holds one product record as a Serializable value object: category, commission, coupon, shop,
 * price and image values, plus ids and counts. Most text values are stored in Object fields, while
 * their getters return String, yielding the value only when it really is a String and null
 * otherwise. Setters accept only String, so anything stored through them reads back unchanged. Ids
 * and counts are primitives that default to 0. Image strings sit in the nested SmallImagesBean. No
 * method depends on another, so calls can come in any order.
 */
package com.renbezo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class's members. Adding,
 * removing or retyping a field changes it, and instances serialized before such a change can no
 * longer be read back.
 */
public class SortMapDataBean implements Serializable {
    /**
     * Primitive fields such as this one start at 0 and stay 0 when never set, so a 0 read back
     * cannot be told apart from an explicit 0.
     */
    private int category_id;
    /**
     * Typed Object, so the field holds whatever is assigned to it directly; the matching getter
     * hides any non-String content behind null.
     */
    private Object category_name;
    private Object commission_rate;
    private Object commission_type;
    private Object coupon_amount;
    private Object coupon_end_time;
    private Object coupon_id;
    private Object coupon_info;
    /**
     * Plain int with no range check; negative values are stored as given.
     */
    private int coupon_remain_count;
    private Object coupon_share_url;
    private Object coupon_start_fee;
    private Object coupon_start_time;
    private int coupon_total_count;
    private Object cut;
    private Object include_dxjh;
    private Object include_mkt;
    private Object info_dxjh;
    private Object item_description;
    /**
     * Item and seller ids are long, so values above the int limit of 2147483647 fit without
     * overflow.
     */
    private long item_id;
    private Object item_url;
    private int level_one_category_id;
    private Object level_one_category_name;
    private Object next_user_com;
    private Object nick;
    private long num_iid;
    private Object pict_url;
    private Object provcity;
    /**
     * qhj, user_com, zk_final_price, LastPrice and is_tmall are typed String, so their getters
     * return the stored value without any type filtering.
     */
    private String qhj;
    private Object reserve_price;
    private long seller_id;
    private int shop_dsr;
    private Object shop_title;
    private Object short_title;
    /**
     * Already typed as the nested class, so its getter's instanceof test only screens out null.
     */
    private SmallImagesBean small_images;
    private Object supreme;
    private Object title;
    private Object tk_total_commi;
    private Object tk_total_sales;
    private Object unlisted;
    private Object url;
    private String user_com;
    private int user_type;
    private int volume;
    private Object white_image;
    private Object x_id;
    private String zk_final_price;
    /**
     * Capitalized unlike the other fields. Its accessors are getLastPrice and setLastPrice, and
     * the setter can assign without this because its parameter name differs in case.
     */
    private String LastPrice;
    private String is_tmall;

    /**
     * Returns cut only while it holds a String; null or any other type yields null. Callers never
     * get a ClassCastException but must handle null.
     */
    public String getCut() {
        return cut instanceof String ? (String) cut : null;
    }

    /**
     * Because the parameter is a String, a value stored here always passes the getter's instanceof
     * test, unless it is null.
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

    public String getIs_tmall() {
        return is_tmall;
    }

    public void setIs_tmall(String is_tmall) {
        this.is_tmall = is_tmall;
    }



    public String getQhj() {
        return qhj;
    }

    public void setQhj(String qhj) {
        this.qhj = qhj;
    }

    public String getLastPrice() {
        return LastPrice;
    }

    public void setLastPrice(String lastPrice) {
        LastPrice = lastPrice;
    }

    public String getUser_com(){return user_com;}

    public void setUser_com(String user_com){this.user_com = user_com;}

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name instanceof String ? (String) category_name : null;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    /**
     * Commission values come back as text; any numeric parsing falls to the caller, who must also
     * handle null.
     */
    public String getCommission_rate() {
        return commission_rate instanceof String ? (String) commission_rate : null;

    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCommission_type() {
        return commission_type instanceof String ? (String) commission_type : null;

    }

    public void setCommission_type(String commission_type) {
        this.commission_type = commission_type;
    }

    /**
     * Coupon amount, times and fee are returned as strings with no parsing or validation, so a
     * malformed value passes through untouched.
     */
    public String getCoupon_amount() {
        return coupon_amount instanceof String ? (String) coupon_amount : null;

    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_end_time() {
        return coupon_end_time instanceof String ? (String) coupon_end_time : null;
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_id() {
        return coupon_id instanceof String ? (String) coupon_id : null;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public String getCoupon_info() {
        return coupon_info instanceof String ? (String) coupon_info : null;
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    /**
     * Returns the raw int; without a setter call it is 0, the same as an explicit 0.
     */
    public int getCoupon_remain_count() {
        return coupon_remain_count;
    }

    public void setCoupon_remain_count(int coupon_remain_count) {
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

    public int getCoupon_total_count() {
        return coupon_total_count;
    }

    public void setCoupon_total_count(int coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    /**
     * This getter's setter is not next to it; setInclude_dxjh follows getInfo_dxjh further down.
     */
    public String getInclude_dxjh() {
        return include_dxjh instanceof String ? (String) include_dxjh : null;
    }

    public String getInclude_mkt() {
        return include_mkt instanceof String ? (String) include_mkt : null;
    }

    public void setInclude_mkt(String include_mkt) {
        this.include_mkt = include_mkt;
    }

    public String getInfo_dxjh() {
        return info_dxjh instanceof String ? (String) info_dxjh : null;
    }

    public void setInfo_dxjh(String info_dxjh) {
        this.info_dxjh = info_dxjh;
    }

    public void setInclude_dxjh(String include_dxjh) {
        this.include_dxjh = include_dxjh;
    }

    public String getItem_description() {
        return item_description instanceof String ? (String) item_description : null;

    }

    public void setItem_description(String item_description) {
        this.item_description = item_description;
    }

    /**
     * Returns the long as stored; 0 when never set.
     */
    public long getItem_id() {
        return item_id;
    }

    public void setItem_id(long item_id) {
        this.item_id = item_id;
    }

    public String getItem_url() {
        return item_url instanceof String ? (String) item_url : null;

    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public int getLevel_one_category_id() {
        return level_one_category_id;
    }

    public void setLevel_one_category_id(int level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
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
     * Kept apart from item_id; nothing in this class keeps the two in step, so each must be set on
     * its own.
     */
    public long getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(long num_iid) {
        this.num_iid = num_iid;
    }

    public String getPict_url() {
        return pict_url instanceof String ? (String) pict_url : null;

    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getProvcity() {
        return provcity instanceof String ? (String) provcity : null;

    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getReserve_price() {
        return reserve_price instanceof String ? (String) reserve_price : null;

    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    /**
     * Long seller id, 0 until set.
     */
    public long getSeller_id() {
        return seller_id;
    }

    public void setSeller_id(long seller_id) {
        this.seller_id = seller_id;
    }

    public int getShop_dsr() {
        return shop_dsr;
    }

    public void setShop_dsr(int shop_dsr) {
        this.shop_dsr = shop_dsr;
    }

    public String getShop_title() {
        return shop_title instanceof String ? (String) shop_title : null;
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public String getShort_title() {
        return short_title instanceof String ? (String) short_title : null;
    }

    public void setShort_title(String short_title) {
        this.short_title = short_title;
    }

    /**
     * Since the field can only hold a SmallImagesBean or null, this returns it exactly as stored.
     */
    public SmallImagesBean getSmall_images() {
        return small_images instanceof SmallImagesBean ? (SmallImagesBean) small_images : null;
    }

    /**
     * Stores the reference as given, so changes made later through that object show through the
     * getter.
     */
    public void setSmall_images(SmallImagesBean small_images) {
        this.small_images = small_images;
    }

    public String getTitle() {
        return title instanceof String ? (String) title : null;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Totals are kept as text, so sums or comparisons need parsing first and a null check.
     */
    public String getTk_total_commi() {
        return tk_total_commi instanceof String ? (String) tk_total_commi : null;
    }

    public void setTk_total_commi(String tk_total_commi) {
        this.tk_total_commi = tk_total_commi;
    }


    public String getTk_total_sales() {
        return tk_total_sales instanceof String ? (String) tk_total_sales : null;
    }


    public void setTk_total_sales(String tk_total_sales) {
        this.tk_total_sales = tk_total_sales;
    }

    public String getUrl() {
        return url instanceof String ? (String) url : null;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Plain int, 0 until set; no range of allowed values is enforced.
     */
    public int getUser_type() {
        return user_type;
    }

    public void setUser_type(int user_type) {
        this.user_type = user_type;
    }

    /**
     * Plain int with no check; negative values are stored as given.
     */
    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getWhite_image() {
        return white_image instanceof String ? (String) white_image : null;
    }

    public void setWhite_image(String white_image) {
        this.white_image = white_image;
    }

    public String getX_id() {
        return x_id instanceof String ? (String) x_id : null;
    }


    public void setX_id(String x_id) {
        this.x_id = x_id;
    }

    /**
     * Returned directly, as with the other String-typed fields, so any String set here, empty
     * included, comes back unchanged.
     */
    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    /**
     * Wraps a list of strings. It must be Serializable because the enclosing bean holds one in a
     * field; otherwise serializing the outer bean would throw NotSerializableException.
     */
    public static class SmallImagesBean implements Serializable {
        /**
         * The property is named string though it holds a List<String>; serializing it also needs
         * the list's runtime class to be Serializable.
         */
        private List<String> string;

        /**
         * The instanceof test only filters null, since the field is already a List. The cast is
         * unchecked, so the element types are not verified here.
         */
        public List<String> getString() {
            return string instanceof List ? (List<String>) string : null;

        }

        /**
         * Keeps the caller's list reference as is; later changes to that list show through
         * getString.
         */
        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
