/*
 * A read-only record of one exchange. All seven fields are strings with getters only, so number
 * must be parsed for arithmetic and insertTime is never turned into a date here.
 */
package com.renbezo.bean;

/**
 * One exchange of the gold coin shop with its delivery.
 */
public class Order {
    private String name;
    private String about;
    private String number;
    private String currencyimg;
    private String insertTime;
    /**
     * express and express_number are separate strings.
     */
    private String express;
    private String express_number;

    public String getName() {
        return name;
    }

    public String getAbout() {
        return about;
    }

    public String getNumber() {
        return number;
    }

    public String getCurrencyimg() {
        return currencyimg;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getExpress() {
        return express;
    }

    public String getExpress_number() {
        return express_number;
    }
}
