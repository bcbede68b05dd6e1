/*
 * Gson fills all four fields by key. count arrives as text, so a caller that needs the number
 * parses it; for example, "35" gives 35.
 */
package com.renbezo.base;

import java.util.List;

/**
 * Goods API reply whose "data" is a list; "error_code" is "200" on success and "count" is the
 * total number of items the server has.
 */
public class JsonDataListResponse<T> {
    private String error_code;
    private String msg;
    private String count;
    private List<T> data;

    public String getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public String getCount() {
        return count;
    }

    public List<T> getData() {
        return data;
    }
}
