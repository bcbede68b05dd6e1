/*
 * Holds one record as text fields plus an integer share count, and can be serialized through
 * java.io.Serializable. Most fields are declared Object, but the setters accept only String. The
 * getters hand back a String only when the stored value is one and return null otherwise. The
 * object is a plain holder: no method reads another field, so calls may come in any order.
 */
package com.renbezo.bean;

import java.io.Serializable;

public class ACommunityDaily implements Serializable {

    /**
     * Declared Object, so this field can hold whatever is written into it without going through
     * the setter; getCoupon_share_url below narrows it back to String.
     */
    private Object coupon_share_url;

    private Object created_at;

    /**
     * Typed String, so the instanceof test in getIid can only fail on null; the getter then acts
     * as a plain accessor, and the same holds for discount_price, price, amount and user_com.
     */
    private String iid;

    private Object pic;

    private String discount_price;

    private String price;

    private String amount;

    private Object introduce;

    private String user_com;

    private Object review;

    private Object avatar;

    private Object name;

    /**
     * Primitive int, so it reads 0 until set, and its getter needs no type check.
     */
    private int share_num;

    public String getCoupon_share_url() {
        // A non-String value, such as an Integer 5 written here by reflection, yields null rather
        // than a ClassCastException or the text "5"; null also yields null.
        if (coupon_share_url instanceof String) {
            return (String) coupon_share_url;
        } else {
            return null;
        }
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public String getCreated_at() {
        if (created_at instanceof String) {
            return (String) created_at;
        } else {
            return null;
        }
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getIid() {
        if (iid instanceof String) {
            return (String) iid;
        } else {
            return null;
        }
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getPic() {
        if (pic instanceof String) {
            return (String) pic;
        } else {
            return null;
        }
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getDiscount_price() {
        if (discount_price instanceof String) {
            return (String) discount_price;
        } else {
            return null;
        }
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public String getPrice() {
        if (price instanceof String) {
            return (String) price;
        } else {
            return null;
        }
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAmount() {
        if (amount instanceof String) {
            return (String) amount;
        } else {
            return null;
        }
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getIntroduce() {
        if (introduce instanceof String) {
            return (String) introduce;
        } else {
            return null;
        }
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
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

    public String getReview() {
        if (review instanceof String) {
            return (String) review;
        } else {
            return null;
        }
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getAvatar() {
        if (avatar instanceof String) {
            return (String) avatar;
        } else {
            return null;
        }
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getName() {
        if (name instanceof String) {
            return (String) name;
        } else {
            return null;
        }
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getShare_num() {
        return share_num;
    }

    public void setShare_num(int share_num) {
        this.share_num = share_num;
    }
}
