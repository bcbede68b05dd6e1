/*
 * Wraps one User object; getUser returns null until the field is filled.
 */
package com.renbezo.bean;

/**
 * Reply of the log-in, registration and user queries.
 */
public class UserData {
    private User user;

    public User getUser() {
        return user;
    }
}
