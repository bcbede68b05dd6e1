/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeSDK (com.alibaba.baichuan.android.trade),
 * which no registry serves. Own code written from this app's callers.
 */
package com.alibaba.baichuan.android.trade;

/** SDK-wide settings. */
public class AlibcTradeSDK {

    /** Whether affiliate ids go to the shop app; nothing is synced by the stand-in. */
    public static void setSyncForTaoke(boolean sync) {
    }
}
