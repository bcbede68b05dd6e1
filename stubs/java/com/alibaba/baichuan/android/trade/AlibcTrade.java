/*
 * Stand-in for the Alibaba Baichuan trade SDK's AlibcTrade (com.alibaba.baichuan.android.trade),
 * which no registry serves. Own code written from this app's callers. No trade happens here: a
 * page is handed on the way the SDK leaves the app, as a VIEW intent that can be seen.
 */
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/** Opens shop pages. */
public class AlibcTrade {
    /** The page was handed on. */
    public static final int RESULT_OK = 0;
    /** The page has no address, or nothing on the device can open it. */
    public static final int RESULT_FAILED = -1;

    public static final String EXTRA_TAOKE_PID = "taoke_pid";
    public static final String EXTRA_TAOKE_UNION_ID = "taoke_union_id";
    public static final String EXTRA_TAOKE_SUB_PID = "taoke_sub_pid";

    /**
     * Starts an ACTION_VIEW intent for the page's URL from activity (as a new task from a Context
     * that is no Activity), with the affiliate ids as extras. Returns RESULT_OK, or RESULT_FAILED
     * after telling callback.onFailure.
     */
    public static int show(Context activity, AlibcBasePage page, AlibcShowParams showParams,
                           AlibcTaokeParams taokeParams, Map<String, String> exParams,
                           AlibcTradeCallback callback) {
        String url = page == null ? null : page.getUrl();
        if (url == null || url.isEmpty()) {
            return fail(callback, "page has no url");
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (taokeParams != null) {
            intent.putExtra(EXTRA_TAOKE_PID, taokeParams.pid);
            intent.putExtra(EXTRA_TAOKE_UNION_ID, taokeParams.unionId);
            intent.putExtra(EXTRA_TAOKE_SUB_PID, taokeParams.subPid);
        }
        if (!(activity instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            return fail(callback, "no app can open " + url);
        }
        return RESULT_OK;
    }

    /** Loads the page's URL into webView, with the given clients. */
    public static int show(Activity activity, WebView webView, WebViewClient webViewClient,
                           WebChromeClient webChromeClient, AlibcBasePage page,
                           AlibcShowParams showParams, AlibcTaokeParams taokeParams,
                           Map<String, String> exParams, AlibcTradeCallback callback) {
        String url = page == null ? null : page.getUrl();
        if (url == null || url.isEmpty()) {
            return fail(callback, "page has no url");
        }
        webView.setWebViewClient(webViewClient);
        webView.setWebChromeClient(webChromeClient);
        webView.loadUrl(url);
        return RESULT_OK;
    }

    private static int fail(AlibcTradeCallback callback, String msg) {
        if (callback != null) {
            callback.onFailure(RESULT_FAILED, msg);
        }
        return RESULT_FAILED;
    }
}
