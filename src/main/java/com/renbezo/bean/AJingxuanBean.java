/*
 * Carries one goods record as plain String fields plus a List<String> lunImage, and can be
 * serialized through java.io.Serializable. Unlike the Object-backed beans beside it, every getter
 * returns its field directly with no type check. Every field stays null until its setter runs. No
 * method depends on another, so setters and getters may be called in any order.
 */
package com.renbezo.bean;

import java.io.Serializable;
import java.util.List;

public class AJingxuanBean implements Serializable {

    /**
     * cut, next_user_com, unlisted and supreme share names with APinPai fields, but here they are
     * declared String, so only text or null can be stored in them.
     */
    private String cut;

    private String next_user_com;

    private String unlisted;

    private String supreme;

    private String isTmail;

    private String content;

    private String iid;

    private String coupon_share_url;

    private String guShouyi;

    private String yongMoney;

    private String goodId;

    /**
     * The setter stores the caller's list reference and the getter returns that same reference, so
     * both sides share one list; adding to it after setLunImage changes this bean, and a null list
     * stays null.
     */
    private List<String> lunImage;

    private String title;

    private String dianName;

    private String catName;

    private String catLeftName;

    /**
     * These four prices and counts are kept as text, e.g. a price stays "19.90" rather than a
     * number, so any arithmetic needs parsing and a null check by the caller.
     */
    private String yuanPrice;
    private String xianPrice;
    private String juanPrice;
    private String seeLiang;

    /**
     * Same name as in AGoodsInfo, where the getter filters the value to String; here it is a plain
     * String field returned as is.
     */
    private String provcity;

    public String getCut() {
        return cut;
    }

    public void setCut(String cut) {
        this.cut = cut;
    }

    public String getNext_user_com() {
        return next_user_com;
    }

    public void setNext_user_com(String next_user_com) {
        this.next_user_com = next_user_com;
    }

    public String getSupreme() {
        return supreme;
    }

    public void setSupreme(String supreme) {
        this.supreme = supreme;
    }

    public String getUnlisted() {
        return unlisted;
    }

    public void setUnlisted(String unlisted) {
        this.unlisted = unlisted;
    }

    public String getIsTmail() {
        return isTmail;
    }

    public void setIsTmail(String isTmail) {
        this.isTmail = isTmail;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getYongMoney() {
        return yongMoney;
    }

    public void setYongMoney(String yongMoney) {
        this.yongMoney = yongMoney;
    }

    public String getGuShouyi() {
        return guShouyi;
    }

    public void setGuShouyi(String guShouyi) {
        this.guShouyi = guShouyi;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getLunImage() {
        return lunImage;
    }

    public void setLunImage(List<String> lunImage) {
        this.lunImage = lunImage;
    }

    public String getDianName() {
        return dianName;
    }

    public void setDianName(String dianName) {
        this.dianName = dianName;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getCatLeftName() {
        return catLeftName;
    }

    public void setCatLeftName(String catLeftName) {
        this.catLeftName = catLeftName;
    }

    public String getProvcity() {
        return provcity;
    }

    public void setProvcity(String provcity) {
        this.provcity = provcity;
    }

    public String getYuanPrice() {
        return yuanPrice;
    }

    public void setYuanPrice(String yuanPrice) {
        this.yuanPrice = yuanPrice;
    }

    public String getXianPrice() {
        return xianPrice;
    }

    public void setXianPrice(String xianPrice) {
        this.xianPrice = xianPrice;
    }

    public String getJuanPrice() {
        return juanPrice;
    }

    public void setJuanPrice(String juanPrice) {
        this.juanPrice = juanPrice;
    }

    public String getSeeLiang() {
        return seeLiang;
    }

    public void setSeeLiang(String seeLiang) {
        this.seeLiang = seeLiang;
    }
}
