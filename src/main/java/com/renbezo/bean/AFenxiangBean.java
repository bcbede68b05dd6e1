/*
 * Four string values read through getters; being Serializable lets an instance travel as an Intent
 * or Bundle extra.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * What the share screen shares for one item: id, title, picture and text.
 */
public class AFenxiangBean implements Serializable {
    private String num_iid;
    private String title;
    private String url;
    private String wa;

    public String getNum_iid() {
        return num_iid;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getWa() {
        return wa;
    }
}
