/*
 * Wraps a single points value, kept as text rather than a number.
 */
package com.renbezo.bean;

/**
 * The user's points after a share or browse reward.
 */
public class CreditBean {
    private String credit;

    public String getCredit() {
        return credit;
    }
}
