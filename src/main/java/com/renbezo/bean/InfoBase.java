/*
 * Adds a Global object, held in a field named user, to what JsonBase holds.
 */
package com.renbezo.bean;

import com.renbezo.base.JsonBase;

/**
 * Reply of the channel code check, with the app settings for that channel.
 */
public class InfoBase extends JsonBase {
    private Global user;

    public Global getUser() {
        return user;
    }
}
