/*
 * Holds two strings, weixin and wx_pic, set and read through accessors that do no checking or
 * conversion.
 */
package com.renbezo.bean;

public class KefuInfo {

    private String weixin;
    private String wx_pic;

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWx_pic() {
        return wx_pic;
    }

    public void setWx_pic(String wx_pic) {
        this.wx_pic = wx_pic;
    }
}
