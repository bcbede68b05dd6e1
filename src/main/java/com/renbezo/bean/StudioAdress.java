/*
 * Holds one string, liveaddress, exposed through a plain getter and setter pair.
 */
package com.renbezo.bean;

public class StudioAdress {
    private String liveaddress;
    public String getLiveaddress() {
        return liveaddress;
    }

    public void setLiveaddress(String liveaddress) {
        this.liveaddress = liveaddress;
    }
}
