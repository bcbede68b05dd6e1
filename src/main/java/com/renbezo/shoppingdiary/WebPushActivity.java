/*
 * Shows the page named by the "url" extra under a fixed title, with a loading overlay shown while
 * each page loads. Every followed link is reloaded inside the same WebView. The header back button
 * and the back key both start MainActivity when MyApplication.isOpen is false, then finish.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.application.MyApplication;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.LoadingWebChromeClient;
import com.renbezo.callback.PreferentialView;
import com.renbezo.presenter.PreferentiaPresenter;

public class WebPushActivity extends BaseMvpActivity<PreferentialView, PreferentiaPresenter> implements PreferentialView {


    @Bind(R.id.web_search)
    WebView webSearch;

    @Bind(R.id.ll_loading)
    RelativeLayout buyLoading;

    @OnClick(R.id.btn_header_left)
    public void onClick() {
        // With isOpen false, MainActivity is started before this screen finishes; otherwise the
        // screen just finishes.
        if (!MyApplication.isOpen)
            startActivity(new Intent(this, MainActivity.class));
        finish();

    }

    @NonNull
    @Override
    public PreferentiaPresenter createPresenter() {
        return new PreferentiaPresenter();
    }

    @Override
    protected void processLogic() {
        buyLoading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_web_search);
        setBackIconVisibility(true);
        setShownTitle("精品推荐");
    }

    @Override
    protected void addListener() {
        String url = getIntent().getStringExtra("url");
        webSearch.getSettings().setJavaScriptEnabled(true);
        webSearch.getSettings().setDomStorageEnabled(true);
        webSearch.getSettings().setUseWideViewPort(true);
        webSearch.getSettings().setLoadWithOverviewMode(true);
        // loading_progress_bar is not declared in this class, so it comes from the base activity
        // and is handed to the chrome client.
        webSearch.setWebChromeClient(new LoadingWebChromeClient(loading_progress_bar));
        webSearch.getSettings().setDefaultTextEncodingName("utf-8");
        webSearch.getSettings().setSupportZoom(true);
        // A null or empty url skips loading entirely, leaving the WebView blank.
        if (!TextUtils.isEmpty(url))
            webSearch.loadUrl(url);
        webSearch.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Each link is loaded again in this view and true is returned, so navigation never
                // leaves it.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                buyLoading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webSearch.setVisibility(View.VISIBLE);
                buyLoading.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // After finish, the event still goes on to super.onKeyDown, and its result is returned.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (!MyApplication.isOpen)
                startActivity(new Intent(this, MainActivity.class));
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
