/*
 * Shows a shopping page in an embedded WebView, loading the address from the "clickurl" intent
 * extra with JavaScript on and UTF-8 as the default text encoding. addListener installs the page
 * clients and only then loads the page. The client callbacks toggle the loading overlay, and when
 * a page finishes they enable the back and forward buttons from the WebView's history. onClick
 * moves through that history or closes the screen, and processLogic sets the starting state:
 * button bar hidden, overlay shown and back disabled.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.DownloadListener;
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
import com.renbezo.utils.webview.AdvancedWebView;

public class ShoppingActivity extends BaseMvpActivity<PreferentialView, PreferentiaPresenter> implements PreferentialView {
    @Bind(R.id.yh_webview) AdvancedWebView webView;
    @Bind(R.id.yh_btn_buy_houtui) Button mHoutuiBtn;
    @Bind(R.id.yh_Btn_xiadan) Button XiaDanBtn;
    @Bind(R.id.yh_btn_buy_qianjin) Button mQianjinBtn;
    @Bind(R.id.ll_loading) RelativeLayout loading;
    @Bind(R.id.rl_button) RelativeLayout rl_button;
    /**
     * 链接
     */
    private String url;

    /**
     * One handler serves all bound clicks, branching on the view id. Back and forward show the
     * progress bar only when the WebView has history in that direction, so a tap with nowhere to
     * go changes nothing.
     */
    @OnClick({R.id.yh_fanhui, R.id.yh_btn_buy_houtui, R.id.yh_btn_buy_qianjin, R.id.btn_header_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
            case R.id.yh_fanhui:
                finish();
                break;
            case R.id.yh_btn_buy_houtui:
                if (webView.canGoBack()) {
                    loading_progress_bar.setVisibility(View.VISIBLE);
                    webView.goBack();
                }
                break;
            case R.id.yh_btn_buy_qianjin:
                if (webView.canGoForward()) {
                    loading_progress_bar.setVisibility(View.VISIBLE);
                    webView.goForward();
                }
                break;
            case R.id.yh_btn_buy_shuaxin:
                loading_progress_bar.setVisibility(View.VISIBLE);
                webView.reload();
                break;
            default:
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_youhui);
        setShownTitle("购买商品");
    }

    @Override
    protected void addListener() {
        // The extra is read before the WebView is configured, and the page itself is loaded only
        // at the end of this method, so the clients below see the first load.
        url = getIntent().getStringExtra("clickurl");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new LoadingWebChromeClient(loading_progress_bar));
        webView.getSettings().setDefaultTextEncodingName("utf-8");

        webView.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("tmall://") || url.contains("taobao://") || url.contains("intent://")) {
                    return true;
                }
                if (!url.contains("http://download")) {
                    view.loadUrl(url);
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    startActivity(intent);
                    return true;
                }
                return true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                loading.setVisibility(View.VISIBLE);
            }


            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                // Updating the enabled state on every finished page keeps the buttons in step with
                // history changes made by links as well as by the buttons.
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
            }//加载完毕

        });


        webView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent,
                                        String contentDisposition, String mimetype,
                                        long contentLength) {
                // Only http and https downloads are handed to the system viewer; a null address or
                // one with another scheme is ignored without feedback.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    protected void processLogic() {
        rl_button.setVisibility(View.GONE);
        loading.setVisibility(View.VISIBLE);
        mHoutuiBtn.setEnabled(false);
    }


    @NonNull
    @Override
    public PreferentiaPresenter createPresenter() {
        return new PreferentiaPresenter();
    }

}
