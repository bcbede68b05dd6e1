/*
 * Four strings with getters, time, timestr, status and sign; all stay text, so a caller compares
 * sign and status as strings.
 */
package com.renbezo.bean;

/**
 * One time slot of the time-limited sales: its label, state and time.
 */
public class BuyTimeBean {
    private String time;
    private String timestr;
    private String status;
    private String sign; // "1" marks the current slot

    public String getTime() {
        return time;
    }

    public String getTimestr() {
        return timestr;
    }

    public String getStatus() {
        return status;
    }

    public String getSign() {
        return sign;
    }
}
