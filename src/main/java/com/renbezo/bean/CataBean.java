/*
 * Holds one home-page category entry as plain strings with getters and no setters, so nothing in
 * this class changes a value once the object exists.
 */
package com.renbezo.bean;

/**
 * One category entry of the home page: picture, name and what a tap opens.
 */
public class CataBean {
    private String id;
    private String name;
    private String img;
    private String taobao_id;
    private String sorting;
    private String url;
    /**
     * type is a string rather than an enum, so checks on it compare text.
     */
    private String type;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getTaobao_id() {
        return taobao_id;
    }

    public String getSorting() {
        return sorting;
    }

    public String getUrl() {
        return url;
    }

    public String getType() {
        return type;
    }
}
