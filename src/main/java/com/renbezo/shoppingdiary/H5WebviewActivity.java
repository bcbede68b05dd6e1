/*
 * Shows a promotion web page for the logged-in user: the user id read from the "login" preferences
 * is appended to a fixed base URL. Pages can call the fenxiang method through the JavaScript
 * object "android", which opens AYaoqingActivity with the stored invite code. processLogic reads
 * both stored values and configures the WebView before loading the page, and the back button
 * finishes the activity.
 */
package com.renbezo.shoppingdiary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseActivity;

public class H5WebviewActivity extends BaseActivity {
    @Bind(R.id.webview)
    WebView webView;

    private SharedPreferences mSharedPreferences;
    /**
     * Ends with the user_id query key, so processLogic only has to append the id.
     */
    private String url = "https://www.shopping-app.example/apphome/promotion?user_id=";
    private int userId;
    private String yqm;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_h5_webview);
        setStatusBar(R.color.white);

    }

    @OnClick({R.id.btn_back})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private class initOnlink {
        @JavascriptInterface // sdk17版本以上加上注解
        public void fenxiang() {
            Intent i;
            i = new Intent(H5WebviewActivity.this, AYaoqingActivity.class);
            i.putExtra("yqcode", yqm);
            startActivity(i);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void processLogic() {
        mSharedPreferences = getSharedPreferences("login", 0);
        yqm = mSharedPreferences.getString("yqm", "");
        // A missing id falls back to 0, which gives a URL ending in "user_id=0". A missing invite
        // code becomes an empty string.
        userId = mSharedPreferences.getInt("user_id_renbezo", 0);
        url = url + userId;

        webView.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(false); // 不支持放大缩小
        // setUseWideViewPort is called again below with false, and the later call is the one that
        // takes effect.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setAllowFileAccess(true); // 设置可以访问文件
        webView.getSettings().setBuiltInZoomControls(false); // 不显示缩放控件
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.getSettings().setLoadsImagesAutomatically(true); // 支持自动加载图片

        // setMediaPlaybackRequiresUserGesture exists only from API 17, so the version check keeps
        // older devices from calling it.
        if (Build.VERSION.SDK_INT >= 17)//判断安卓版本，大于等于17即安卓4.2之后的版本使用下面的方法
        {
            webView.getSettings().setMediaPlaybackRequiresUserGesture(false);//设置不需要用户点击即可播放
        }

        // Plain clients keep link navigation inside this WebView and allow JavaScript dialogs and
        // progress to be handled by the view.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        webView.loadUrl(url);
        // 通过addJavascriptInterface()将Java对象映射到JS对象
        webView.addJavascriptInterface(new initOnlink(), "android");
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {

    }

}
