/*
 * Holds a single string value, ewm, behind a getter and setter.
 */
package com.renbezo.bean;

public class EwmTkl {
    private String ewm;

    public String getEwm() {
        return ewm;
    }

    public void setEwm(String ewm) {
        this.ewm = ewm;
    }
}
