/*
 * A read-only post record: tradeid, inserttime and status are all strings, so status is compared
 * as text.
 */
package com.renbezo.bean;

/**
 * One show-off post of the user with its state.
 */
public class FlauntDetailData {
    private String tradeid;
    private String inserttime;
    private String status;

    public String getTradeid() {
        return tradeid;
    }

    public String getInserttime() {
        return inserttime;
    }

    public String getStatus() {
        return status;
    }
}
