/*
 * Holds one coupon_url string with a plain getter and setter; it stays null until set.
 */
package com.renbezo.bean;

public class ShopInfo {

    private String coupon_url;

    public String getCoupon_url() {
        return coupon_url;
    }

    public void setCoupon_url(String coupon_url) {
        this.coupon_url = coupon_url;
    }

}
