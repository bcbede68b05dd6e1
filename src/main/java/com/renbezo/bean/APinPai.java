/*
 * Holds one goods-and-coupon record whose fields are declared Object. Its String getters return a
 * value only when it is a String and null otherwise, and its setters accept String. Image links
 * live in the inner class small_images, whose getString turns a single String into a one-element
 * list, so callers get either a List or null. Unlike the other beans in this package, APinPai does
 * not implement Serializable. small_images is a non-static inner class, so an instance has to be
 * made from an APinPai, e.g. pinPai.new small_images(), before setSmall_images can take it.
 */
package com.renbezo.bean;

import java.util.ArrayList;
import java.util.List;

public class APinPai {

    /**
     * Counts such as coupon_remain_count and coupon_total_count are Object too; if one holds an
     * Integer like 100, its getter returns null, not "100".
     */
    private Object coupon_remain_count;

    private Object qhj;

    private Object volume;


    private Object commission_rate;

    private Object coupon_share_url;

    /**
     * The field and its type share the name small_images; inside this class a bare small_images
     * means the field in an expression and the inner class in a type position.
     */
    private small_images small_images;

    private Object item_id;

    private Object coupon_total_count;

    private Object shop_title;

    private Object category_id;

    private Object pict_url;

    private Object level_one_category_id;

    private Object coupon_info;

    private Object coupon_end_time;

    private Object level_one_category_name;

    private Object coupon_amount;

    private Object coupon_click_url;

    private Object zk_final_price;

    private Object user_type;

    private Object title;

    private Object coupon_start_time;

    private Object unlisted;

    private Object user_com;

    private Object seller_id;

    private Object next_user_com;

    private Object nick;

    /**
     * click_url and coupon_click_url are separate fields with separate getters; neither falls back
     * to the other when null.
     */
    private Object click_url;

    private Object cut;

    private Object supreme;

    private Object coupon_start_fee;


    /**
     * Each getter from here on follows one rule: a String is returned unchanged, and null or any
     * other type, for example a Boolean true, becomes null without an exception.
     */
    public String getCut() {
        if (cut instanceof String) {
            return (String) cut;
        } else {
            return null;
        }
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getNext_user_com() {
        if (next_user_com instanceof String) {
            return (String) next_user_com;
        } else {
            return null;
        }
    }

    public void setNext_user_com(String next_user_com) {
        this.next_user_com = next_user_com;
    }

    public String getSupreme() {
        if (supreme instanceof String) {
            return (String) supreme;
        } else {
            return null;
        }
    }

    public void setSupreme(String supreme) {
        this.supreme = supreme;
    }

    public String getUnlisted() {
        if (unlisted instanceof String) {
            return (String) unlisted;
        } else {
            return null;
        }
    }

    public void setUnlisted(String unlisted) {
        this.unlisted = unlisted;
    }

    public String getUser_com() {
        if (user_com instanceof String) {
            return (String) user_com;
        } else {
            return null;
        }
    }

    public void setUser_com(String user_com) {
        this.user_com = user_com;
    }

    public String getQhj() {
        if (qhj instanceof String) {
            return (String) qhj;
        } else {
            return null;
        }
    }

    public void setQhj(String qhj) {
        this.qhj = qhj;
    }

    public String getCategory_id() {
        if (category_id instanceof String) {
            return (String) category_id;
        } else {
            return null;
        }
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getClick_url() {
        if (click_url instanceof String) {
            return (String) click_url;
        } else {
            return null;
        }
    }

    public void setClick_url(String click_url) {
        this.click_url = click_url;
    }

    /**
     * commission_rate stays text, so a value like "3.5" is not parsed; a numeric 3.5 stored
     * directly would come back as null.
     */
    public String getCommission_rate() {
        if (commission_rate instanceof String) {
            return (String) commission_rate;
        } else {
            return null;
        }
    }

    public void setCommission_rate(String commission_rate) {
        this.commission_rate = commission_rate;
    }

    public String getCoupon_amount() {
        if (coupon_amount instanceof String) {
            return (String) coupon_amount;
        } else {
            return null;
        }
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getCoupon_click_url() {
        if (coupon_click_url instanceof String) {
            return (String) coupon_click_url;
        } else {
            return null;
        }
    }

    public void setCoupon_click_url(String coupon_click_url) {
        this.coupon_click_url = coupon_click_url;
    }

    /**
     * Coupon start and end times are returned as stored text, with no parsing or time-zone
     * handling, so comparing them needs conversion by the caller.
     */
    public String getCoupon_end_time() {
        if (coupon_end_time instanceof String) {
            return (String) coupon_end_time;
        } else {
            return null;
        }
    }

    public void setCoupon_end_time(String coupon_end_time) {
        this.coupon_end_time = coupon_end_time;
    }

    public String getCoupon_info() {
        if (coupon_info instanceof String) {
            return (String) coupon_info;
        } else {
            return null;
        }
    }

    public void setCoupon_info(String coupon_info) {
        this.coupon_info = coupon_info;
    }

    public String getCoupon_remain_count() {
        if (coupon_remain_count instanceof String) {
            return (String) coupon_remain_count;
        } else {
            return null;
        }
    }

    public void setCoupon_remain_count(String coupon_remain_count) {
        this.coupon_remain_count = coupon_remain_count;
    }

    public String getCoupon_share_url() {
        if (coupon_share_url instanceof String) {
            return (String) coupon_share_url;
        } else {
            return null;
        }
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public String getCoupon_start_fee() {
        if (coupon_start_fee instanceof String) {
            return (String) coupon_start_fee;
        } else {
            return null;
        }
    }

    public void setCoupon_start_fee(String coupon_start_fee) {
        this.coupon_start_fee = coupon_start_fee;
    }

    public String getCoupon_start_time() {
        if (coupon_start_time instanceof String) {
            return (String) coupon_start_time;
        } else {
            return null;
        }
    }

    public void setCoupon_start_time(String coupon_start_time) {
        this.coupon_start_time = coupon_start_time;
    }

    public String getCoupon_total_count() {
        if (coupon_total_count instanceof String) {
            return (String) coupon_total_count;
        } else {
            return null;
        }
    }

    public void setCoupon_total_count(String coupon_total_count) {
        this.coupon_total_count = coupon_total_count;
    }

    public String getItem_id() {
        if (item_id instanceof String) {
            return (String) item_id;
        } else {
            return null;
        }
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getLevel_one_category_id() {
        if (level_one_category_id instanceof String) {
            return (String) level_one_category_id;
        } else {
            return null;
        }
    }

    public void setLevel_one_category_id(String level_one_category_id) {
        this.level_one_category_id = level_one_category_id;
    }

    public String getLevel_one_category_name() {
        if (level_one_category_name instanceof String) {
            return (String) level_one_category_name;
        } else {
            return null;
        }
    }

    public void setLevel_one_category_name(String level_one_category_name) {
        this.level_one_category_name = level_one_category_name;
    }

    public String getNick() {
        if (nick instanceof String) {
            return (String) nick;
        } else {
            return null;
        }
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getPict_url() {
        if (pict_url instanceof String) {
            return (String) pict_url;
        } else {
            return null;
        }
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getSeller_id() {
        if (seller_id instanceof String) {
            return (String) seller_id;
        } else {
            return null;
        }
    }

    public void setSeller_id(String seller_id) {
        this.seller_id = seller_id;
    }

    public String getShop_title() {
        if (shop_title instanceof String) {
            return (String) shop_title;
        } else {
            return null;
        }
    }

    public void setShop_title(String shop_title) {
        this.shop_title = shop_title;
    }

    public small_images getSmall_images() {
        // The field is already typed small_images, so this test only separates null from a set
        // value; the stored instance itself is returned, so changes made through it affect this
        // record.
        if (small_images instanceof small_images) {
            return (small_images) small_images;
        } else {
            return null;
        }
    }

    /**
     * Accepts an inner instance made from any APinPai, not only this one; the code does not check
     * which enclosing object it belongs to.
     */
    public void setSmall_images(small_images small_images) {
        this.small_images = small_images;
    }

    public String getTitle() {
        if (title instanceof String) {
            return (String) title;
        } else {
            return null;
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUser_type() {
        if (user_type instanceof String) {
            return (String) user_type;
        } else {
            return null;
        }
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    /**
     * volume is Object here, unlike the String field of the same name in AGoodsInfo, so a numeric
     * volume reaches callers as null.
     */
    public String getVolume() {
        if (volume instanceof String) {
            return (String) volume;
        } else {
            return null;
        }
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getZk_final_price() {
        if (zk_final_price instanceof String) {
            return (String) zk_final_price;
        } else {
            return null;
        }
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public class small_images {
        /**
         * Declared Object so it can hold either a list of links or a single link string, which
         * getString below turns into a list.
         */
        private Object string;

        public List<String> getString() {
            // A stored List is returned as the same object, so changes made to it show through to
            // this record.
            if (string instanceof List) {
                return (List<String>) string;
            } else if (string instanceof String) {
                // A single String is wrapped in a fresh ArrayList on every call, e.g. "a.jpg"
                // becomes ["a.jpg"]; adding to that list does not change the stored value, and a
                // second call returns a new list.
                List<String> list = new ArrayList<>();
                list.add((String) string);
                return list;
            } else {
                // Null, or any other type such as a Map, yields null, so callers must check the
                // result before iterating.
                return null;
            }
        }

        /**
         * Only a List can be set from here; the single-String case above arises only when the
         * field is written some other way, such as by reflection.
         */
        public void setString(List<String> string) {
            this.string = string;
        }
    }
}
