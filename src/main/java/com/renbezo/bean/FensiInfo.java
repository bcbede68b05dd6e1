/*
 * One fan's profile as read-only strings; created is never parsed, and app_level_name is a display
 * name rather than a number.
 */
package com.renbezo.bean;

/**
 * One fan of the user.
 */
public class FensiInfo {
    private String name;
    private String avatar;
    private String phone;
    private String app_level_name;
    private String created;

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getPhone() {
        return phone;
    }

    public String getApp_level_name() {
        return app_level_name;
    }

    public String getCreated() {
        return created;
    }
}
