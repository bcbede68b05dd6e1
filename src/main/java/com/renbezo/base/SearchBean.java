/*
 * Plain holder of a keyword's id and name as strings, read through getters only; nothing here sets
 * them.
 */
package com.renbezo.base;

/**
 * One search keyword: its "id" on the server and the keyword itself under "name".
 */
public class SearchBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
