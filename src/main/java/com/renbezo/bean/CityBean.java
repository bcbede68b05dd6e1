/*
 * One id and name pair, both strings, read through getters only.
 */
package com.renbezo.bean;

/**
 * One province or city of the address picker.
 */
public class CityBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
