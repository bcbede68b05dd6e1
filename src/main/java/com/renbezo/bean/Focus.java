/*
 * One carousel picture, Serializable so it can be passed whole. Unlike most beans here, both
 * fields have setters, so callers can build entries themselves.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * One picture of a detail page carousel; activity holds a video url when the picture is a video.
 */
public class Focus implements Serializable {
    private String images;
    private String activity;

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
