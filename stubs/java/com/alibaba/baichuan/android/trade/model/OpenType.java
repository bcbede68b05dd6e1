/*
 * Stand-in for the Alibaba Baichuan trade SDK's OpenType (com.alibaba.baichuan.android.trade.model),
 * which no registry serves. Own code written from this app's callers.
 */
package com.alibaba.baichuan.android.trade.model;

/** How a page would be opened: the SDK's choice, the shop app, or a web page. */
public enum OpenType {
    Auto, Native, H5
}
