/*
 * A read-only history line: scorestr, date and status are strings, so status is compared as text
 * and date is never parsed here.
 */
package com.renbezo.bean;

/**
 * One line of the points history.
 */
public class Score {
    private String caozuo;
    private String scorestr;
    private String date;
    private String status;

    public String getCaozuo() {
        return caozuo;
    }

    public String getScorestr() {
        return scorestr;
    }

    public String getDate() {
        return date;
    }

    public String getStatus() {
        return status;
    }
}
