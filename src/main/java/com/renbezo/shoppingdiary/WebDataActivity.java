/*
 * Shows a titled page in an AdvancedWebView. newInstance packs url and title into a Bundle and
 * stores it under the BUNDLE extra. processLogic unpacks that Bundle, sets the shown title and the
 * tv_jifen_title text, and loads the url. addListener enables JavaScript and installs a client
 * that shows the loading overlay during each load and keeps followed links inside this view.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.webview.AdvancedWebView;

public class WebDataActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {
    /**
     * TITLE and URL are keys inside the Bundle, while BUNDLE is the Intent extra key that holds
     * the Bundle.
     */
    public static final String TITLE = "title";
    public static final String URL = "url";
    public static final String BUNDLE = "bundle";
    @Bind(R.id.wv_web)
    AdvancedWebView wv_web;
    private String url;

    @Bind(R.id.buy_loading)
    RelativeLayout loading;
    private String title;
    @Bind(R.id.tv_jifen_title)
    TextView tv_jifen_title;

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    /**
     * @param context 上下文对象
     * @param title   标题
     * @param url     转向的页面的url
     */
    public static void newInstance(Context context, String title, String url) {
        Intent intent = new Intent(context, WebDataActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(URL, url);
        bundle.putString(TITLE, title);
        intent.putExtra(BUNDLE, bundle);
        context.startActivity(intent);
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }


    @Override
    protected void processLogic() {
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        if (bundle != null) {
            url = bundle.getString(URL);
            title = bundle.getString(TITLE);
            setShownTitle(title);
        }
        // These two lines run even when the Bundle is missing; title and url then stay null and
        // are passed on as null.
        tv_jifen_title.setText(title);
        wv_web.loadUrl(url);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview_data);
        setAllowFullScreen(true);
        setStatusBar(R.color.white);
    }

    @Override
    protected void addListener() {
        wv_web.getSettings().setJavaScriptEnabled(true);
        wv_web.getSettings().setDefaultTextEncodingName("utf-8");
        wv_web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The two addresses matched here return false, so the WebView loads them itself.
                // Any other URL is loaded again through view.loadUrl and true is returned, so it
                // also stays in this view.
                if (url.contains("http://m.shopping.example/test.php")) {
                    return false;
                } else if (url.contains("https://m.qlchat.com/page/login")) {
                    return false;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Shown at every page start and hidden again in onPageFinished.
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                loading.setVisibility(View.GONE);
            }
        });
    }

}
