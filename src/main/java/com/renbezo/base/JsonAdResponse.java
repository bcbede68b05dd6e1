package com.renbezo.base;

/**
 * Payload of the pop-up advert request. No caller reads a field of it.
 */
public class JsonAdResponse<T> {
}
