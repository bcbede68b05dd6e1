/*
 * Formats numeric timestamps as year-month-day text in the default time zone; stampToDate takes
 * milliseconds and stampToTime takes seconds.
 */
package com.renbezo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    public static String stampToDate(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    public static String stampToTime(String s) {
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // 秒级时间戳
        long lt = Long.valueOf(s);
        // Seconds become milliseconds, so "1500" gives 1500000; a non-numeric s throws
        // NumberFormatException.
        Date date = new Date(lt * 1000);
        res = simpleDateFormat.format(date);
        return res;
    }

}
