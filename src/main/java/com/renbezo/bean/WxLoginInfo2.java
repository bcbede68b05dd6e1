/*
 * Declares a class holding one private String field with no accessors.
 */
package com.renbezo.bean;

public class WxLoginInfo2 {

    private String s;

}
