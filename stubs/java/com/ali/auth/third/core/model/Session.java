/*
 * Stand-in for ali auth's Session (com.ali.auth.third.core.model), which no registry serves. Own
 * code written from this app's callers, which read these fields.
 */
package com.ali.auth.third.core.model;

/** The signed-in shop user. */
public class Session {
    public String nick = "";
    public String avatarUrl = "";
    public String openId = "";
    public String openSid = "";
}
