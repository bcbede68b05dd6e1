/*
 * Gson fills the fields by key; data stays null, not an empty list, when the reply has no "data".
 */
package com.renbezo.base;

import java.util.List;

/**
 * Goods API reply with a list under "data" and "error_code" "200" on success, as the search
 * keyword endpoints send it.
 */
public class JsonDataErrorListResponse<T> {
    private String error_code;
    private String msg;
    private List<T> data;

    public String getError_code() {
        return error_code;
    }

    public List<T> getData() {
        return data;
    }
}
