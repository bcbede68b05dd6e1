/*
 * A read-only shop item: id and type are strings, so lookups and type checks compare text.
 */
package com.renbezo.bean;

/**
 * One item of the points shop.
 */
public class JifenGood {
    private String id;
    private String type;
    private String name;
    private String img;
    private String about;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getAbout() {
        return about;
    }
}
