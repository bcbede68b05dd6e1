/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcDetailPage
 * (com.alibaba.baichuan.android.trade.page), which no registry serves. Own code written from this
 * app's callers.
 */
package com.alibaba.baichuan.android.trade.page;

/** An item's detail page, given by the item id. */
public class AlibcDetailPage extends AlibcBasePage {
    private final String itemId;

    public AlibcDetailPage(String itemId) {
        this.itemId = itemId;
    }

    @Override
    public String getUrl() {
        return "https://item.taobao.com/item.htm?id=" + itemId;
    }
}
