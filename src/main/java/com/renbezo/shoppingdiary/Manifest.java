/*
 * Holds the app's custom permission name as a string constant.
 */
package com.renbezo.shoppingdiary;

 public final class Manifest {
   public static final class permission {
     public static final String JPUSH_MESSAGE="com.renbezo.shoppingdiary.permission.JPUSH_MESSAGE";
  }
}
