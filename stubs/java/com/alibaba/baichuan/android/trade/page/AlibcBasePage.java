/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcBasePage
 * (com.alibaba.baichuan.android.trade.page), which no registry serves. Own code written from this
 * app's callers.
 */
package com.alibaba.baichuan.android.trade.page;

/** A shop page for AlibcTrade.show. The base page has no address of its own. */
public class AlibcBasePage {

    /** The address of the page, or null when it has none. */
    public String getUrl() {
        return null;
    }
}
