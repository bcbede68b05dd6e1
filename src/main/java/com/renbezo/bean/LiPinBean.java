/*
 * A read-only gift entry; id, name, img and number are all strings, so number needs a parse before
 * any arithmetic.
 */
package com.renbezo.bean;

/**
 * One gift of the gold coin shop.
 */
public class LiPinBean {
    private String id;
    private String name;
    private String img;
    private String number;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getNumber() {
        return number;
    }
}
