/*
 * A settable pair of text and an int icon id; getrId and setrId keep the lower-case r of the field
 * name rId.
 */
package com.renbezo.bean;

/**
 * One tile of the Me tab: its text and icon.
 */
public class MyselfData {
    private String data;
    private int rId;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getrId() {
        return rId;
    }

    public void setrId(int rId) {
        this.rId = rId;
    }
}
