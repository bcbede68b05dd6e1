package com.renbezo.utils;

/** Flags passed to the list presenters' getData. */
public class ConstantValue {

    /** The answer replaces the list (first page, pull to refresh). */
    public static final boolean REFRESH = true;

    /** The answer is added to the list (next page). */
    public static final boolean UNREFRESH = false;
}
