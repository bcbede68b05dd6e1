/*
 * Gson fills the list, title and img from their keys; each absent key leaves its field null.
 */
package com.renbezo.base;

import java.util.List;

/**
 * Special-topic payload: the goods under "data", the topic's title and its banner image.
 */
public class JsonDataList3Response<T> {
    private List<T> data;
    private String title;
    private String img;

    public List<T> getData() {
        return data;
    }

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }
}
