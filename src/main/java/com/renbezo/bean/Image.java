/*
 * Read-only and Serializable: image, activity, typename and title are strings with no setters, so
 * an entry cannot change once it is made.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * One picture entry of the home page: the picture and what a tap opens.
 */
public class Image implements Serializable {
    private String image;
    private String activity;
    private String typename;
    private String title;

    public String getImage() {
        return image;
    }

    public String getActivity() {
        return activity;
    }

    public String getTypename() {
        return typename;
    }

    public String getTitle() {
        return title;
    }
}
