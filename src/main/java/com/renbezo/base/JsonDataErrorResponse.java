/*
 * T is fixed by the declared return type of the Retrofit call; any field whose key is absent stays
 * null.
 */
package com.renbezo.base;

/**
 * Goods API reply: "error_code" is "200" on success, "msg" is the server's message and "data"
 * the payload.
 */
public class JsonDataErrorResponse<T> {
    private String error_code;
    private String msg;
    private T data;

    public String getError_code() {
        return error_code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
