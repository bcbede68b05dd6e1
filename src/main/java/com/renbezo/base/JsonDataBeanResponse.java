/*
 * Both fields are text and stay null when the reply lacks their keys, so the success check is a
 * string test.
 */
package com.renbezo.base;

/**
 * Goods API reply whose "data" is a plain text, such as the share text of an item.
 */
public class JsonDataBeanResponse {
    private String error_code;
    private String data;

    public String getError_code() {
        return error_code;
    }

    public String getData() {
        return data;
    }
}
