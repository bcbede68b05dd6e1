/*
 * Stand-in for Baidu mobstat's StatService (com.baidu.mobstat), which no registry serves. Own code
 * written from this app's callers: statistics are not rebuilt, every call does nothing.
 */
package com.baidu.mobstat;

import android.content.Context;

/** Statistics settings; all of them do nothing here. */
public class StatService {

    public static void setDebugOn(boolean debugOn) {
    }

    public static void setAppKey(String appKey) {
    }

    public static void setAppChannel(Context context, String channel, boolean saveChannel) {
    }

    public static void setOn(Context context, int exceptionType) {
    }

    public static void setSendLogStrategy(Context context, SendStrategyEnum strategy, int interval, boolean onlyWifi) {
    }
}
