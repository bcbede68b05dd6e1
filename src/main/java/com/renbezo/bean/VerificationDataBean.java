/*
 * Holds a verification record (user id, yqm, wx, phone and two more ints) behind accessors, and is
 * Serializable for Java object serialization.
 */
package com.renbezo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VerificationDataBean implements Serializable {

    private int user_id;
    private String yqm;
    private String wx;
    private String phone;
    /**
     * Gson maps the JSON key "new" to this field, because new is a Java keyword and cannot name a
     * field.
     */
    @SerializedName("new")
    private int newX;
    private int invitation;

    /**
     * wx has no setter, so only reflection such as Gson can fill it.
     */
    public String getWx() {
        return wx;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getYqm() {
        return yqm;
    }

    public void setYqm(String yqm) {
        this.yqm = yqm;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getNewX() {
        return newX;
    }

    public void setNewX(int newX) {
        this.newX = newX;
    }

    public int getInvitation() {
        return invitation;
    }

    public void setInvitation(int invitation) {
        this.invitation = invitation;
    }
}
