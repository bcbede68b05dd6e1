/*
 * Maps a small JSON object with three string values. @SerializedName("new") binds the JSON key
 * new, which is a Java keyword, to the field newX for Gson.
 */
package com.renbezo.bean;

import com.google.gson.annotations.SerializedName;

public class Ind {

    /**
     * new : 1
     * invitation : 1
     * wx : 1
     */

    @SerializedName("new")
    private String newX;
    private String invitation;
    private String wx;

    /**
     * Returns the value Gson read from the key new.
     */
    public String getNewX() {
        return newX;
    }

    public void setNewX(String newX) {
        this.newX = newX;
    }

    public String getInvitation() {
        return invitation;
    }

    public void setInvitation(String invitation) {
        this.invitation = invitation;
    }

    public String getWx() {
        return wx;
    }

    public void setWx(String wx) {
        this.wx = wx;
    }
}
