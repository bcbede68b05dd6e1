/*
 * moneystr, date and caozuo are read-only strings; date is never parsed here.
 */
package com.renbezo.bean;

/**
 * One line of the cash history.
 */
public class RedBean {
    private String moneystr;
    private String date;
    private String caozuo;

    public String getMoneystr() {
        return moneystr;
    }

    public String getDate() {
        return date;
    }

    public String getCaozuo() {
        return caozuo;
    }
}
