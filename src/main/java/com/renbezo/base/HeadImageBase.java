/*
 * Adds data to JsonBase's ok and info; data is null if the reply omits it.
 */
package com.renbezo.base;

/**
 * Reply of the avatar upload: ok and info as in JsonBase, and the new picture's address under
 * "data".
 */
public class HeadImageBase extends JsonBase {
    private String data;

    public String getData() {
        return data;
    }
}
