/*
 * A read-only record of one points exchange. Every field is a string, so status is compared as
 * text and insertTime is never parsed into a date here.
 */
package com.renbezo.bean;

/**
 * One exchange of the points shop in the user's records.
 */
public class JifenGoodRecord {
    private String name;
    private String about;
    private String currencyimg;
    private String status;
    private String insertTime;

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getCurrencyimg() {
        return currencyimg;
    }

    public String getStatus() {
        return status;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
