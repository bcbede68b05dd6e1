/*
 * Wraps one info string, read through its only getter.
 */
package com.renbezo.bean;

/**
 * Reply of the sale reminder query.
 */
public class RemindBean {
    private String info;

    public String getInfo() {
        return info;
    }
}
