/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcPage (com.alibaba.baichuan.android.trade.page),
 * which no registry serves. Own code written from this app's callers.
 */
package com.alibaba.baichuan.android.trade.page;

/** A shop page given by its URL. */
public class AlibcPage extends AlibcBasePage {
    private final String url;

    public AlibcPage(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
