/*
 * Three read-only strings. Sorting is text too: ordering by it without parsing would put "10"
 * before "9".
 */
package com.renbezo.http.bese;

/**
 * One top category of the home tabs, from the "firstclass" reply: its id, name and sort order.
 */
public class LoadingBean {
    private String id;
    private String name;
    private String sorting;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSorting() {
        return sorting;
    }
}
