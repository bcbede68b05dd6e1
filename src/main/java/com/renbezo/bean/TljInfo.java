/*
 * Carries one record of String fields as a Serializable value object: coupon share url, residue,
 * iid, prices, picture, title, coupon, dsj, counts, per_face and tkl. Every field has a
 * pass-through getter and setter. Numbers such as prices and counts must be parsed by the caller,
 * and any field never set reads as null.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the fields; changing them
 * breaks reading instances serialized earlier.
 */
public class TljInfo implements Serializable {
    private String coupon_share_url;
    private String residue;
    /**
     * iid is a String here, unlike the long ids in SortMapDataBean, so moving values between the
     * two needs conversion and a null check.
     */
    private String iid;
    private String reserve_price;
    private String pict_url;
    private String title;
    private String zk_final_price;
    private String coupon;
    private String dsj;
    private String total_num;
    /**
     * Stored as text with no parsing, so an empty or non-numeric value is kept as given.
     */
    private String per_face;
    private String tkl;

    public String getCoupon_share_url() {
        return coupon_share_url;
    }

    public void setCoupon_share_url(String coupon_share_url) {
        this.coupon_share_url = coupon_share_url;
    }

    public String getResidue() {
        return residue;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    public String getIid() {
        return iid;
    }

    public void setIid(String iid) {
        this.iid = iid;
    }

    public String getReserve_price() {
        return reserve_price;
    }

    public void setReserve_price(String reserve_price) {
        this.reserve_price = reserve_price;
    }

    public String getPict_url() {
        return pict_url;
    }

    public void setPict_url(String pict_url) {
        this.pict_url = pict_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getZk_final_price() {
        return zk_final_price;
    }

    public void setZk_final_price(String zk_final_price) {
        this.zk_final_price = zk_final_price;
    }

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getDsj() {
        return dsj;
    }

    public void setDsj(String dsj) {
        this.dsj = dsj;
    }

    public String getTotal_num() {
        return total_num;
    }

    public void setTotal_num(String total_num) {
        this.total_num = total_num;
    }

    public String getPer_face() {
        return per_face;
    }

    public void setPer_face(String per_face) {
        this.per_face = per_face;
    }

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
}
