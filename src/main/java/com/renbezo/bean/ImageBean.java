/*
 * A read-only, Serializable pair of strings; filename is held separately and is not derived from
 * imgurl.
 */
package com.renbezo.bean;

import java.io.Serializable;

/**
 * One picture of a shared post, saved under filename.
 */
public class ImageBean implements Serializable {
    private String imgurl;
    private String filename;

    public String getImgurl() {
        return imgurl;
    }

    public String getFilename() {
        return filename;
    }
}
