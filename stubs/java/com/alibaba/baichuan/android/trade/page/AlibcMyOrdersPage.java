/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcMyOrdersPage
 * (com.alibaba.baichuan.android.trade.page), which no registry serves. Own code written from this
 * app's callers.
 */
package com.alibaba.baichuan.android.trade.page;

/** The user's shop orders; the stand-in opens one fixed orders address whatever the tab. */
public class AlibcMyOrdersPage extends AlibcBasePage {

    public AlibcMyOrdersPage(int status, boolean allOrders) {
    }

    @Override
    public String getUrl() {
        return "https://h5.m.taobao.com/mlapp/olist.html";
    }
}
