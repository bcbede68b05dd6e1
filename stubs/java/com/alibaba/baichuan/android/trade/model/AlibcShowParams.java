/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcShowParams
 * (com.alibaba.baichuan.android.trade.model), which no registry serves. Own code written from this
 * app's callers.
 */
package com.alibaba.baichuan.android.trade.model;

/** Display options for AlibcTrade.show; the stand-in always hands the page on as a VIEW intent. */
public class AlibcShowParams {

    public AlibcShowParams(OpenType openType, boolean backToSelf) {
    }
}
