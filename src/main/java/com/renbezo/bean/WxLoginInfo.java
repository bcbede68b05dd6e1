/*
 * Declares an empty class with no fields or methods.
 */
package com.renbezo.bean;

public class WxLoginInfo {

}
