/*
 * A member reply leaves error_code and msg null, and a goods reply leaves ok false, so callers
 * test the markers of the API they called.
 */
package com.renbezo.base;

/**
 * Reply with a payload under "data". The member API marks success with ok and info (JsonBase);
 * the goods API, which answers some requests in this shape too, with "error_code" "200" and
 * "msg".
 */
public class JsonDataResponse<T> extends JsonBase {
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
