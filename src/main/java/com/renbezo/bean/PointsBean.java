/*
 * Holds one credits value as a String, with no parsing or default; it is null until set.
 */
package com.renbezo.bean;

public class PointsBean {

    private String credits;

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }
}
