/*
 * Shows a page in a WebView with back, forward and refresh buttons in a bottom bar. Callers start
 * it through a newInstence overload that puts url, title and an optional "b" flag into Intent
 * extras. addListener reads those extras, configures the WebView and installs a client. That
 * client toggles the loading overlay and swaps the back and forward button images after each page.
 * A missing or empty url shows a toast and closes the screen. onResume and onPause report page
 * start and end to the analytics SDK under the title.
 */
package com.renbezo.shoppingdiary;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DisplayUtil;

public class WebActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {
    private static final String TAG = "WebActivity";
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.buy_loading)
    RelativeLayout loading;
    @Bind(R.id.btn_buy_qianjin)
    Button btn_buy_qianjin;
    @Bind(R.id.btn_buy_houtui)
    Button btn_buy_houtui;
    @Bind(R.id.rl_buttom_bar)
    LinearLayout rl_buttom_bar;
    /**
     * Starts empty, but addListener overwrites it with the "url" extra, which is null when the
     * extra is absent; the length check there handles both cases.
     */
    private String url = "";
    private String title;
    private WebViewClient webViewClient;
    /**
     * Read from the "b" extra; true hides rl_buttom_bar, and an absent extra reads as false.
     */
    private boolean hideBottomBar;

    /**
     * Puts no "b" extra, so addListener reads false and the bottom bar stays visible.
     */
    public static void newInstence(Activity activity, String str, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Passing true for b hides the bottom bar; false behaves like the shorter overload.
     */
    public static void newInstence(Activity activity, String str, String title, boolean b) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("title", title);
        intent.putExtra("b", b);
        activity.startActivity(intent);
    }

    /**
     * Context overload. Like the two-argument Activity form, it keeps the bottom bar visible. The
     * context may be no Activity (a push's receiver), so the page opens in a new task.
     */
    public static void newInstence(Context activity, String str, String title) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("url", str);
        intent.putExtra("title", title);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    @OnClick({R.id.taoBao_fanhui, R.id.btn_buy_houtui, R.id.btn_buy_qianjin, R.id.btn_buy_shuaxin})
    public void onClick(View view) {
        // taoBao_fanhui closes the screen. Back and forward move only when the history allows it,
        // so a tap at either end of the history does nothing. Refresh reloads the current page.
        switch (view.getId()) {
            case R.id.taoBao_fanhui:
                finish();
                break;
            case R.id.btn_buy_houtui:
                if (webView.canGoBack())
                    webView.goBack();
                break;
            case R.id.btn_buy_qianjin:
                if (webView.canGoForward())
                    webView.goForward();
                break;
            case R.id.btn_buy_shuaxin:
                webView.reload();
                break;
            default:
                break;
        }
    }

    /**
     * Looks the overlay up directly and assigns it to the same field ButterKnife binds for
     * buy_loading, then makes it visible.
     */
    @SuppressLint("WrongViewCast")
    protected void findViews() {
        loading = (RelativeLayout) findViewById(R.id.buy_loading);
        loading.setVisibility(View.VISIBLE);
    }

    /**
     * Nothing happens here; all WebView setup and loading for this screen is in addListener.
     */
    @Override
    protected void processLogic() {
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.layout_web);
        setStatusBar();
    }

    @Override
    @OnClick(R.id.btn_header_left)
    public void left_finish(View view) {
        finish();
    }

    @Override
    protected void addListener() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        title = intent.getStringExtra("title");
        hideBottomBar = intent.getBooleanExtra("b", false);
        setShownTitle(title);

        // A null or empty url takes the else branch: a toast, then finish, and the WebView is left
        // untouched.
        if (url != null && url.length() > 0) {
            //为底部tab提供隐藏功能
            if (hideBottomBar) {
                rl_buttom_bar.setVisibility(View.GONE);
            }

            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            //设置页面自适应屏幕大小
            webView.getSettings().setLoadWithOverviewMode(true);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportZoom(false);
            webView.getSettings().setUseWideViewPort(true);
            webView.getSettings().setAllowFileAccess(true);
            webView.getSettings().setBuiltInZoomControls(false);
            // This later call overrides the true set a few lines above, so the wide viewport ends
            // up disabled.
            webView.getSettings().setUseWideViewPort(false);
            webView.getSettings().setDefaultTextEncodingName("UTF-8");
            webView.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片
            // setMediaPlaybackRequiresUserGesture exists only from API 17, so the guard keeps
            // older devices from calling it.
            if (Build.VERSION.SDK_INT >= 17) {
                webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url.contains("https://h5")) {
                        return true;
                    }
                    return false;
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    Log.i(TAG, "onPageStarted  url  = " + url);
                    super.onPageStarted(view, url, favicon);
                    // The overlay reappears on every page start, including redirects and refresh
                    // reloads, and stays until onPageFinished hides it.
                    loading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.i(TAG, "onPageFinished  url  = " + url);
                    webView.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    // The button images follow the history after each load: the _1 image when a
                    // move is possible and the _2 image when it is not, for back and for forward
                    // alike.
                    if (webView.canGoBack()) {
                        btn_buy_houtui.setBackgroundResource(R.mipmap.dibu_fanhui_1);
                    } else {
                        btn_buy_houtui.setBackgroundResource(R.mipmap.dibu_fanhui_2);
                    }
                    if (webView.canGoForward()) {
                        btn_buy_qianjin.setBackgroundResource(R.mipmap.dibu_qianjin_1);
                    } else {
                        btn_buy_qianjin.setBackgroundResource(R.mipmap.dibu_qianjin_2);
                    }
                    super.onPageFinished(view, url);
                }

            });
            webView.loadUrl(url);
        } else {
            DisplayUtil.showLongToast(this, "登录失效，请重新登陆");
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The same title string is passed to onPageEnd in onPause, so the start and end reports
        // pair up under one page name.
        MobclickAgent.onPageStart(title);  // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(title);
        MobclickAgent.onPause(this);
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }
}
