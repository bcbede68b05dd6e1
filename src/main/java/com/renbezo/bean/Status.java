/*
 * Carries one status string, readable only through getStatus; no setter exists.
 */
package com.renbezo.bean;

/**
 * The favourite state of an item.
 */
public class Status {
    private String status;

    public String getStatus() {
        return status;
    }
}
