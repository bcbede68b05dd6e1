/*
 * Being Serializable, a coupon can travel whole in an Intent extra or Bundle. Price, total and
 * remain are strings, so counts must be parsed before they are compared.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * A coupon of a goods item: its value, counts and page.
 */
public class YouHuiPublicCoupons implements Serializable {
    private String price;
    private String total;
    private String remain;
    private String wapurl;

    public String getPrice() {
        return price;
    }

    public String getTotal() {
        return total;
    }

    public String getRemain() {
        return remain;
    }

    public String getWapurl() {
        return wapurl;
    }
}
