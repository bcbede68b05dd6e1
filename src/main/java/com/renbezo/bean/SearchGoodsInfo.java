/*
 * Takes in one searched goods item through setters alone: its fourteen fields match
 * HotSaleGoodsInfo name for name, and this class has no getters.
 */
package com.renbezo.bean;

/**
 * One searched goods item read by JSONUtils.
 */
public class SearchGoodsInfo {
    private String id;
    private String num_iid;
    private String title;
    /**
     * recommendlevel arrives as a string, not a number.
     */
    private String recommendlevel;
    private String recommendlanguage;
    /**
     * praisenum and collectnum hold counts as strings, so adding to them needs a parse.
     */
    private String praisenum;
    private String collectnum;
    private String clickurl;
    private String imgurl;
    /**
     * oldprice and price are both strings; a saving can only be worked out after each is parsed.
     */
    private String oldprice;
    private String price;
    private String publicCoupons;
    /**
     * isOpening and shouldShowMoreButton are flags stored as strings rather than booleans.
     */
    private String isOpening;
    private String shouldShowMoreButton;

    /**
     * Each setter stores its argument as given, with no null or empty check, and overwrites any
     * earlier value.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setRecommendlevel(String recommendlevel) {
        this.recommendlevel = recommendlevel;
    }

    public void setRecommendlanguage(String recommendlanguage) {
        this.recommendlanguage = recommendlanguage;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setPublicCoupons(String publicCoupons) {
        this.publicCoupons = publicCoupons;
    }

    public void setIsOpening(String isOpening) {
        this.isOpening = isOpening;
    }

    public void setShouldShowMoreButton(String shouldShowMoreButton) {
        this.shouldShowMoreButton = shouldShowMoreButton;
    }
}
