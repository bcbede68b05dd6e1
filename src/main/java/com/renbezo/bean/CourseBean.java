/*
 * A read-only tutorial record: every field is a string with a getter and no setter, so time is
 * never parsed into a date here.
 */
package com.renbezo.bean;

/**
 * One tutorial: its titles, time, picture and video page.
 */
public class CourseBean {
    private String title;
    private String titletwo;
    private String time;
    private String image;
    private String videohref;

    public String getTitle() {
        return title;
    }

    public String getTitletwo() {
        return titletwo;
    }

    public String getTime() {
        return time;
    }

    public String getImage() {
        return image;
    }

    public String getVideohref() {
        return videohref;
    }
}
