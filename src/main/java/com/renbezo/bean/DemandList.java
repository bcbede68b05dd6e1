/*
 * Carries one help-buy question as strings and is Serializable, so it can be written out whole.
 * status is the only field with a setter, so it is the only value that can change after the object
 * is made.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * One help-buy question of the user: the question, its price range and its state.
 */
public class DemandList implements Serializable {
    private String id;
    private String demands;
    /**
     * Both price bounds are strings, so comparing minPrice with maxPrice needs a numeric parse
     * first.
     */
    private String minPrice;
    private String maxPrice;
    private String status;
    private String insertTime;

    public String getId() {
        return id;
    }

    public String getDemands() {
        return demands;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getInsertTime() {
        return insertTime;
    }
}
