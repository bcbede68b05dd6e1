/*
 * Holds a single imgurl string, read through its getter.
 */
package com.renbezo.bean;

/**
 * One goods picture of a brand group.
 */
public class BrandsGoodsData {
    private String imgurl;

    public String getImgurl() {
        return imgurl;
    }
}
