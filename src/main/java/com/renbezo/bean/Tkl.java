/*
 * Wraps one string field, tkl, with a plain getter and setter.
 */
package com.renbezo.bean;

public class Tkl {
    private String tkl;

    public String getTkl() {
        return tkl;
    }

    public void setTkl(String tkl) {
        this.tkl = tkl;
    }
}
