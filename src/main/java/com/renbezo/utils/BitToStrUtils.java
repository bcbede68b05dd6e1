package com.renbezo.utils;

/** Holder of the old picture upload (net.str.UpBitmapUtils); nothing calls a member of it. */
public class BitToStrUtils {
}
