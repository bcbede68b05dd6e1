/*
 * Shows a web page in a WebView. Buttons step back and forward through its history, another button
 * opens ShoppingActivity with a click URL, and a loading view is toggled around each page load.
 * Both URLs arrive as intent extras. addListener configures the WebView and starts the load, and
 * processLogic disables the back button. After each page finishes, the back and forward buttons
 * are re-enabled or disabled to match the WebView's history.
 */
package com.renbezo.shoppingdiary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.LoadingWebChromeClient;
import com.renbezo.callback.PreferentialView;
import com.renbezo.presenter.PreferentiaPresenter;

/**
 * 领取优惠券页面
 */
public class YouHuiActivity extends BaseMvpActivity<PreferentialView, PreferentiaPresenter> implements PreferentialView {


    @Bind(R.id.yh_btn_buy_houtui)
    Button mHoutuiBtn;
    @Bind(R.id.yh_Btn_xiadan)
    Button XiaDanBtn;
    @Bind(R.id.yh_btn_buy_qianjin)
    Button mQianjinBtn;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.yh_webview)
    WebView webView;
    @Bind(R.id.rl_button)
    RelativeLayout rlButton;

    private static final String TAG = "YouHuiActivity";

    @NonNull
    @Override
    public PreferentiaPresenter createPresenter() {
        return new PreferentiaPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setShownTitle("领取优惠券");
        setContentView(R.layout.activity_youhui);
    }

    @OnClick({R.id.yh_fanhui, R.id.yh_btn_buy_houtui, R.id.yh_btn_buy_qianjin, R.id.btn_header_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yh_fanhui:
                finish();
                break;
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.yh_btn_buy_houtui:
                // Back and forward act only when the history allows, so the progress bar is shown
                // only when a navigation will really start.
                if (webView.canGoBack()) {
                    loading_progress_bar.setVisibility(View.VISIBLE);
                    webView.goBack();
                }
                break;
            case R.id.yh_btn_buy_qianjin://前进
                if (webView.canGoForward()) {
                    loading_progress_bar.setVisibility(View.VISIBLE);
                    webView.goForward();
                }
                break;
            case R.id.yh_btn_buy_shuaxin://刷新
                loading_progress_bar.setVisibility(View.VISIBLE);
                webView.reload();
                break;
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void addListener() {
        // getStringExtra returns null when an extra is missing, so either URL may be null here.
        String url = getIntent().getStringExtra("wapurl");
        final String clickurl = getIntent().getStringExtra("clickurl");

        // When is_speciallink is set, the title changes and the whole button bar is hidden. The
        // flag defaults to false.
        if(getIntent().getBooleanExtra("is_speciallink",false)){
            setShownTitle("购买商品");
            rlButton.setVisibility(View.GONE);
        }

        // clickurl is final so that this listener can pass it on to ShoppingActivity unchanged,
        // even if it is null.
        XiaDanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YouHuiActivity.this, ShoppingActivity.class);
                intent.putExtra("clickurl", clickurl);
                startActivity(intent);
            }
        });
        // Shown before the first load; onPageFinished hides it.
        loading.setVisibility(View.VISIBLE);
        //初始化
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("utf-8");
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);//适应屏幕
        // The chrome client receives loading_progress_bar, which the back and forward clicks make
        // visible.
        webView.setWebChromeClient(new LoadingWebChromeClient(loading_progress_bar));

        //添加以下2句，使其自适应屏幕
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true);

        //WebView是基于内核浏览器而来，但并不是就拥有内核的所有功能，所以可以设置一个WebViewClient对象让WebView可以处理更多请求
        //在里面重新shouldOverrideUrlLoading方法，那么当点击网页里面的内容的时候会经过这个方法，
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //第二个参数是跳转的url，我们拿到这个url自己程序处理就好了
                if (url.contains("tmall://") || url.contains("taobao://") || url.contains("intent://")) {
                } else {
                    if (!url.contains("http://download")) {
                        view.loadUrl(url);
                    } else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        startActivity(i);
                    }
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.i(TAG, "onPageStarted  url  = " + url);
                super.onPageStarted(view, url, favicon);
                // Runs on every navigation, including those started from links, so the loading
                // view reappears each time.
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.i(TAG, "onPageFinished  url  = " + url);
                webView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);

                // Button state follows the history after each load. Example: on the first page
                // both buttons are disabled. After one link, back is enabled. After going back,
                // forward is enabled.
                if (webView.canGoBack()) {
                    mHoutuiBtn.setEnabled(true);
                } else {
                    mHoutuiBtn.setEnabled(false);
                }
                if (webView.canGoForward()) {
                    mQianjinBtn.setEnabled(true);
                } else {
                    mQianjinBtn.setEnabled(false);
                }
            }
        });

        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https download URLs are passed to an outside viewer; null and
                // other schemes are ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        // The load starts only after the clients and the download listener are set, so the first
        // page's callbacks reach them.
        webView.loadUrl(url);
    }

    @Override
    protected void processLogic() {
        // The back button stays disabled until onPageFinished finds history to go back to.
        mHoutuiBtn.setEnabled(false);
    }

}
