/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTradeCallback
 * (com.alibaba.baichuan.android.trade.callback), which no registry serves. Own code written from
 * this app's callers.
 */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

/** Outcome of AlibcTrade.show. */
public interface AlibcTradeCallback {
    void onTradeSuccess(AlibcTradeResult tradeResult);

    void onFailure(int code, String msg);
}
