package com.renbezo.utils;

/** Values held for the running app. */
public class ConstantValue2 {

    /** The user's mobile number for the Taobao authorisation screen; nothing sets it yet. */
    public static String phone;
}
