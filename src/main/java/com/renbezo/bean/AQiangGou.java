/*
 * Three strings, name, type and time, with getters only; time stays text, so any sorting or
 * parsing is up to the caller.
 */
package com.renbezo.bean;

/**
 * One flash-sale time slot: its name, its state ("疯抢中", "即将开始"...) and its start time.
 */
public class AQiangGou {
    private String name;
    private String type;
    private String time;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public String getTime() {
        return time;
    }
}
