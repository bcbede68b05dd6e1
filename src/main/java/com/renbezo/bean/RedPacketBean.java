/*
 * Holds one record of three strings: a time, a jfbnum amount and a title. Nothing is parsed, so
 * sorting by time or summing amounts is left to the caller.
 */
package com.renbezo.bean;

public class RedPacketBean {
    private String inserttime;//时间
    private String jfbnum;//居家币-
    private String title; //购买时使用

    public String getInserttime() {
        return inserttime;
    }

    public void setInserttime(String inserttime) {
        this.inserttime = inserttime;
    }

    public String getJfbnum() {
        return jfbnum;
    }

    public void setJfbnum(String jfbnum) {
        this.jfbnum = jfbnum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
