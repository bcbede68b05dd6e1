/*
 * Gson fills both text fields from the keys of the same name.
 */
package com.renbezo.base;

/**
 * Goods API reply without payload: "error_code" is "200" on success, "msg" is the message.
 */
public class JsonErrorResponse {
    private String error_code;
    private String msg;
}
