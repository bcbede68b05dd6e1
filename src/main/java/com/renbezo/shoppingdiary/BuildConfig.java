package com.renbezo.shoppingdiary;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.renbezo.shoppingdiary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "android360";
  public static final int VERSION_CODE = 20190812;
  public static final String VERSION_NAME = "1.0.8";
}
