/*
 * Holds one item record of twenty-eight values: the twenty-two fields of ATouTiao plus user_com,
 * unlisted, supreme, next_user_com, cut and qhj, with no behaviour beyond storage. Every field is
 * typed Object and written only through String setters, and each getter returns the value cast to
 * String when instanceof String holds and null otherwise, so a missing or non-String value never
 * throws on read. Numbers, times and links stay as text for callers to parse. The inner class
 * small_images keeps its list in an Object field and casts it back on read.
 */
package com.renbezo.bean;

import java.util.List;

public class AYouxuan {
    /**
     * Object typing combined with the guarded getters means only Strings are ever handed out; a
     * field holding any other type reads as null.
     */
    private  Object category_id;
    private  Object level_one_category_name;
    private  Object zk_final_price;
    private  Object commission_rate;
    private  Object volume;
    private  Object coupon_total_count;
    private  Object pict_url;
    private  Object user_com;
    private  Object coupon_click_url;
    private  Object title;
    private  Object coupon_share_url;
    private  Object nick;
    private  Object coupon_end_time;
    private  Object coupon_amount;
    private  Object seller_id;
    private  Object item_id;
    private  Object level_one_category_id;
    private  Object user_type;
    private  Object coupon_remain_count;
    private  Object coupon_start_fee;
    private  Object coupon_start_time;
    private  Object shop_title;
    private  Object click_url;
    private Object unlisted;
    private Object supreme;
    private Object next_user_com;
    private Object cut;
    private Object qhj;

    /**
     * cut, next_user_com, supreme and unlisted share their names with AXianshi and follow the same
     * rule: the stored String or null.
     */
    public String getCut() {
        if (cut instanceof String){
            return (String) cut;
        }else {
            return  null;
        }

    }

    /**
     * Setters store the argument unchanged, including null; a later getter then returns null, the
     * same as if the setter had never run.
     */
    public void setCut(String cut) {
        this.cut = cut;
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

    /**
     * category_id and level_one_category_id are independent fields; nothing derives one from the
     * other or checks that they agree.
     */
    public String getCategory_id() {
        if (category_id instanceof String){
            return (String) category_id;
        }else {
            return  null;
        }

    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getClick_url() {
        if (click_url instanceof String){
            return (String) click_url;
        }else {
            return  null;
        }

    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    /**
     * The rate comes back as stored text; callers that compute with it parse it and handle a null
     * result first.
     */
    public String getCommission_rate() {
        if (commission_rate instanceof String){
            return (String) commission_rate;
        }else {
            return  null;
        }

    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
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

    public String getCoupon_click_url() {
        if (coupon_click_url instanceof String){
            return (String) coupon_click_url;
        }else {
            return  null;
        }

    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    /**
     * Start and end times compare only as text unless the caller parses them, and neither getter
     * checks that the start precedes the end.
     */
    public String getCoupon_end_time() {
        if (coupon_end_time instanceof String){
            return (String) coupon_end_time;
        }else {
            return  null;
        }

    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_remain_count() {
        if (coupon_remain_count instanceof String){
            return (String) coupon_remain_count;
        }else {
            return  null;
        }

    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_share_url() {
        if (coupon_share_url instanceof String){
            return (String) coupon_share_url;
        }else {
            return  null;
        }

    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    /**
     * Kept as text alongside coupon_amount; nothing here relates the two or checks that either is
     * numeric.
     */
    public String getCoupon_start_fee() {
        if (coupon_start_fee instanceof String){
            return (String) coupon_start_fee;
        }else {
            return  null;
        }

    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public String getCoupon_start_time() {
        if (coupon_start_time instanceof String){
            return (String) coupon_start_time;
        }else {
            return  null;
        }

    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    /**
     * Total and remaining coupon counts (getCoupon_remain_count above) are independent strings
     * with no consistency check between them.
     */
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

    public String getLevel_one_category_id() {
        if (level_one_category_id instanceof String){
            return (String) level_one_category_id;
        }else {
            return  null;
        }

    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public String getLevel_one_category_name() {
        if (level_one_category_name instanceof String){
            return (String) level_one_category_name;
        }else {
            return  null;
        }

    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public String getNick() {
        if (nick instanceof String){
            return (String) nick;
        }else {
            return  null;
        }

    }

    public void setNick(String nick) {
        this.nick = nick;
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

    public String getSeller_id() {
        if (seller_id instanceof String){
            return (String) seller_id;
        }else {
            return  null;
        }

    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_title() {
        if (shop_title instanceof String){
            return (String) shop_title;
        }else {
            return  null;
        }

    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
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

    public String getUser_type() {
        if (user_type instanceof String){
            return (String) user_type;
        }else {
            return  null;
        }

    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * Volume is text like everything else, so sorting by it without parsing puts "10" before "9".
     */
    public String getVolume() {
        if (volume instanceof String){
            return (String) volume;
        }else {
            return  null;
        }

    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    /**
     * Price is text; Double.parseDouble or new BigDecimal on a null result throws
     * NullPointerException, so test for null before converting.
     */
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

    /**
     * user_com sits beside next_user_com as a separate value; neither getter derives one from the
     * other.
     */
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
     * qhj appears in neither ATouTiao nor AXianshi, and its getter follows the same String-or-null
     * read.
     */
    public String getQhj() {
        if (qhj instanceof String){
            return (String) qhj;
        }else {
            return  null;
        }

    }

    public void setQhj(String qhj) {
        this.qhj = qhj;
    }

    /**
     * Non-static inner class: it can be created only through an AYouxuan instance, for example
     * outer.new small_images(), and holds a reference to that instance.
     */
    public class small_images {
        /**
         * Declared Object, unlike the List<String> field of the same-named inner class in
         * ATouTiao, so the getter must test and cast.
         */
        private Object string;

        /**
         * Returns the list when the field holds any List, else null. The cast to List<String> is
         * unchecked and the element type is not verified, so a list carrying non-String elements
         * passes here and fails with ClassCastException only when a caller reads an element as
         * String.
         */
        public List<String> getString() {
            if (string instanceof List){
                return (List<String>) string;
            }else {
                return  null;
            }

        }

        /**
         * Stores the caller's list itself, so later changes to that list are visible through
         * getString.
         */
        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
