/*
 * Goods entry with id, title, image, old and current price and click link as strings, plus an
 * mm_pid string, a usesdk flag and a YouHuiPublicCoupons object.
 */
package com.renbezo.bean;

/**
 * One goods item of a brand page.
 */
public class BrandsPLUData {
    private String num_iid;
    private String title;
    private String imgurl;
    private String oldprice;
    private String price;
    private String clickurl;
    private String mm_pid;
    /**
     * A primitive boolean, so it reads false when never set, unlike the string fields, which read
     * null.
     */
    private boolean usesdk;
    private YouHuiPublicCoupons publicCoupons;

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getImgurl() {
        return imgurl;
    }

    public String getOldprice() {
        return oldprice;
    }

    public String getPrice() {
        return price;
    }

    public String getClickurl() {
        return clickurl;
    }

    public String getMm_pid() {
        return mm_pid;
    }

    public boolean isUsesdk() {
        return usesdk;
    }

    public YouHuiPublicCoupons getPublicCoupons() {
        return publicCoupons;
    }
}
