/*
 * Both fields are settable; srcId starts at 0, not -1, so a row without an icon must set -1
 * itself.
 */
package com.renbezo.bean;

/**
 * One menu line of the Me tab: icon (-1 for none) and text.
 */
public class MySelfItem {
    private int srcId;
    private String msg;

    public int getSrcId() {
        return srcId;
    }

    public void setSrcId(int srcId) {
        this.srcId = srcId;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
