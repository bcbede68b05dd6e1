/*
 * The pattern is compiled once and shared; each call makes its own Matcher.
 */
package com.renbezo.utils;

import java.util.regex.Pattern;

/** Checks of the log-in and register forms. */
public class RegexUtil {

    /** A mainland-China mobile number: 11 digits, the first 1, the second 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** Whether text (spaces around it ignored) is a mobile number. */
    public static boolean isMobile(String text) {
        // Null gives false. " 13912345678 " matches after the trim, "12912345678" fails on its
        // second digit, and a 12-digit number fails on length.
        return text != null && MOBILE.matcher(text.trim()).matches();
    }
}
