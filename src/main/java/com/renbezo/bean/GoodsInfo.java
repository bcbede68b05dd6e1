/*
 * Represents one goods entry that can be Java-serialized. The constructor sets nine string fields,
 * and the object also holds a favorite flag, a recommendation text and an optional coupon object.
 * With no no-argument constructor, new instances need all nine strings. After construction,
 * recommendedlanguage and publicCoupons are null and isFavorite is false until their setters run.
 */
package com.renbezo.bean;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    /**
     * Fixed at 1L, so serialized data stays readable after compatible field changes. Changing this
     * number makes earlier serialized data fail to deserialize.
     */
    private static final long serialVersionUID = 1L;
    private String clickurl; // 点击跳转的链接
    private String collectnum; // 猜你喜欢收藏数
    private String id; // 猜你喜欢的商品ID
    private String imgurl; // 猜你喜欢商品显示的图片
    private String num_iid; // 猜你喜欢商品的ID
    private String oldprice; // 猜你喜欢商品的原价
    private String praisenum; // 猜你喜欢点赞数
    private String price; // 猜你喜欢商品的价格
    private String title; // 猜你喜欢商品的标题
    /**
     * Explicitly set to false, and changed only through setFavorite.
     */
    private boolean isFavorite = false;
    /**
     * This field is serialized with the rest. When it is non-null, YouHuiPublicCoupons must itself
     * be Serializable, or writing a GoodsInfo throws NotSerializableException.
     */
    private YouHuiPublicCoupons publicCoupons;
    private String recommendedlanguage; // 推荐语
    public String getRecommendedlanguage() {
        return recommendedlanguage;
    }

    public void setRecommendedlanguage(String recommendedlanguage) {
        this.recommendedlanguage = recommendedlanguage;
    }

    public YouHuiPublicCoupons getPublicCoupons() {
        return publicCoupons;
    }

    public void setPublicCoupons(YouHuiPublicCoupons publicCoupons) {
        this.publicCoupons = publicCoupons;
    }
    /**
     * Includes publicCoupons through its own toString but leaves out isFavorite and
     * recommendedlanguage.
     */
    @Override
    public String toString() {
        return "GoodsInfo [clickurl=" + clickurl + ", collectnum=" + collectnum
                + ", id=" + id + ", imgurl=" + imgurl + ", oldprice=" + oldprice
                + ", praisenum=" + praisenum + ", price=" + price + ", title="
                + title + ", num_iid=" + num_iid + ", publicCoupons=" + publicCoupons + "]";
    }
    /**
     * All nine parameters are Strings in a fixed order, so swapped arguments still compile. For
     * example, passing price before oldprice silently stores the current price in oldprice and the
     * old one in price.
     */
    public GoodsInfo(String clickurl, String collectnum, String id,
            String imgurl, String num_iid, String oldprice,
            String praisenum, String price, String title) {
        this.clickurl = clickurl;
        this.collectnum = collectnum;
        this.id = id;
        this.imgurl = imgurl;
        this.num_iid = num_iid;
        this.oldprice = oldprice;
        this.praisenum = praisenum;
        this.price = price;
        this.title = title;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public String getClickurl() {
        return clickurl;
    }

    public void setClickurl(String clickurl) {
        this.clickurl = clickurl;
    }

    public String getCollectnum() {
        return collectnum;
    }

    public void setCollectnum(String collectnum) {
        this.collectnum = collectnum;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImgurl() {
        return imgurl;
    }

    public void setImgurl(String imgurl) {
        this.imgurl = imgurl;
    }

    public String getNum_iid() {
        return num_iid;
    }

    public void setNum_iid(String num_iid) {
        this.num_iid = num_iid;
    }

    public String getOldprice() {
        return oldprice;
    }

    public void setOldprice(String oldprice) {
        this.oldprice = oldprice;
    }

    public String getPraisenum() {
        return praisenum;
    }

    public void setPraisenum(String praisenum) {
        this.praisenum = praisenum;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
