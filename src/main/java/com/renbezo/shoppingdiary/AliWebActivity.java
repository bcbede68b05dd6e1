/*
 * Opens a web page through the Alibaba Baichuan trade SDK inside this activity's WebView. onCreate
 * calls init, which reads the url_open and itemId intent extras. init asks AlibcTrade to show that
 * URL natively in the WebView and hides the loading overlay once progress reaches 100. When the
 * SDK reports a successful trade, the native detail page for itemId is opened. The retry button
 * simply reruns init.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.HashMap;
import java.util.Map;

public class AliWebActivity extends AppCompatActivity {

    private WebView webView;
    private RelativeLayout loading;
    private SharedPreferences mSharedPreferences;
    private int userId;
    private String itemId;
    private Button btn_retry_net;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ali_web);
        webView = (WebView) findViewById(R.id.webview);
        loading = (RelativeLayout) findViewById(R.id.loading);
        btn_retry_net = (Button) findViewById(R.id.btn_retry_net);
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        init();
        setListener();
    }

    private void init() {
        Intent intent = getIntent();
        String url_open = intent.getStringExtra("url_open");
        itemId = intent.getStringExtra("itemId");
        getWebChrome(url_open);
    }

    private void setListener() {
        btn_retry_net.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying rereads the same intent extras, so it reloads the original URL rather
                // than wherever the WebView had navigated.
                init();
            }
        });
    }

    /**
     * 进入阿里详情页
     *
     * @param itemId
     */
    private void detaily(String itemId) {
        //可选，设置电商用户标识
        Map<String, String> exParam = new HashMap<>();
        //商家传入的appisvcode值
        exParam.put("isv_code", "appisvcode");
        // Uses the native open type with the second flag false, and sends the isv_code entry above
        // as the extra map. Both callbacks are empty, so the outcome of the detail page is not
        // handled.
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        AlibcDetailPage alibcDetailPage = new AlibcDetailPage(itemId);
        AlibcTrade.show(this, alibcDetailPage, alibcShowParams, null, exParam, new AlibcTradeCallback() {

            @Override
            public void onTradeSuccess(AlibcTradeResult tradeResult) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    private void getWebChrome(String url) {
        AlibcPage alibcPage = new AlibcPage(url);
        AlibcShowParams alibcShowParams = new AlibcShowParams(OpenType.Native, false);
        //构建淘客打点参数
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(null,null,null);
        // Passes null for all three taoke parameters and an empty extra map.
        HashMap<String, String> exParams = new HashMap<>();
        // The SDK drives the given WebView with a plain WebViewClient; the chrome client only
        // watches progress so it can remove the loading overlay at 100.
        AlibcTrade.show(this, webView, new WebViewClient(), new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    loading.setVisibility(View.GONE);
                }
            }
        }, alibcPage, alibcShowParams, alibcTaokeParams, exParams, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                // On trade success the native detail page for the itemId extra is opened; failures
                // are ignored.
                detaily(itemId);

            }

            @Override
            public void onFailure(int i, String s) {
            }
        });

    }

    /**
     * Configures the WebView directly and loads the URL without the SDK: JavaScript on, zoom off,
     * file access on, images loaded automatically. Of the two wide-viewport calls, the later false
     * is the one in effect.
     */
    private void getWebInfo(String url) {
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);  //支持js
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setUseWideViewPort(false);
        //设置编码
        webView.getSettings().setDefaultTextEncodingName("UTF -8");
        webView.getSettings().setLoadsImagesAutomatically(true);
        // setMediaPlaybackRequiresUserGesture exists only from API 17, hence the version check;
        // with false, media may start without a tap.
        if (Build.VERSION.SDK_INT >= 17) {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        }
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                if (url.contains("gwrj://")) {
                    return true;
                }
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    loading.setVisibility(View.GONE);
                }
            }
        });
        webView.loadUrl(url);
    }
}
