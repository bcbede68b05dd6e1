/*
 * Receives the outcome of a trade page. Success and failure are both written to the log under the
 * tag "trade". A failure also gets a toast, which is skipped when the callback was built with a
 * null context.
 */
package com.renbezo.view;

import android.content.Context;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.Logger;

/**
 * The trade callback of the shop pages opened through AlibcTrade.show: a success is only logged,
 * a failure is shown to the user as a short toast with the SDK's message.
 */
public class DemoTradeCallback implements AlibcTradeCallback {

    private final Context context;

    public DemoTradeCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onTradeSuccess(AlibcTradeResult tradeResult) {
        Logger.e("trade", "trade success");
    }

    @Override
    public void onFailure(int code, String msg) {
        Logger.e("trade", "trade failure " + code + ": " + msg);
        if (context != null) {
            // The toast shows only msg; the numeric code appears in the log line alone.
            DisplayUtil.showShortToast(context, "打开失败：" + msg);
        }
    }
}
