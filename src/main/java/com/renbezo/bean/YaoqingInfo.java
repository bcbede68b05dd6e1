/*
 * Holds one url string, read-only and null until filled.
 */
package com.renbezo.bean;

/**
 * The user's invite poster.
 */
public class YaoqingInfo {
    private String url;

    public String getUrl() {
        return url;
    }
}
