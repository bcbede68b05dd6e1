/*
 * Shows a login web page inside a WebView, with a header title and a back button that returns to
 * LoginActivity. findViews fetches the views and shows the back button. addListener configures and
 * loads the WebView, and processLogic sets the title text. Both rely on the fields that findViews
 * fills.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

/**
 * 淘宝登陆
 *
 */
@Deprecated
public class TaoBaoLoginActivity extends BaseActivity {
    private TextView titleTv;
    private Button backBtn;
    private WebView webView;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_taobao);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        webView= (WebView) findViewById(R.id.webview);
        backBtn.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
        // JavaScript and DOM storage are switched on so the loaded page's scripts and web storage
        // can run. Text that declares no charset is decoded as UTF-8.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);;
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.loadUrl("https://www.shop-api.example/api/v1/");

        // The default shouldOverrideUrlLoading returns false, so links the page follows load
        // inside this WebView instead of opening a browser.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
    }
    @Override
    protected void processLogic() {
        titleTv.setText("淘宝登录");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_left:
                // Back opens LoginActivity and then finishes this screen, playing a slide-left
                // transition instead of simply popping back.
                Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                overridePendingTransition(android.R.anim.slide_in_left,
                        android.R.anim.slide_out_right);
                finish();
                break;
            default:
                break;
        }
    }
}
