package com.renbezo.base;

/**
 * Reply of WeChat's access-token request. No caller reads a field of it.
 */
public class JsonDataStringResponse<T> {
}
