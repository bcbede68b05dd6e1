/*
 * A read-only history line; number is text, so any arithmetic on it needs a parse first.
 */
package com.renbezo.bean;

/**
 * One line of the gold coin history.
 */
public class GoldDetailData {
    private String name;
    private String number;
    private String inserttime;

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getInserttime() {
        return inserttime;
    }
}
