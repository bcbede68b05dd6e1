/*
 * Wraps one Global settings object, returned as held.
 */
package com.renbezo.bean;

/**
 * Reply of the global settings query.
 */
public class FirstGolbar {
    private Global global;

    public Global getGlobal() {
        return global;
    }
}
