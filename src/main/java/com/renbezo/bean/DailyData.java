/*
 * Wraps the Sign of a check-in reply; getSign returns null until one is filled in.
 */
package com.renbezo.bean;

/**
 * Reply of the daily check-in.
 */
public class DailyData {
    private Sign sign;

    public Sign getSign() {
        return sign;
    }
}
