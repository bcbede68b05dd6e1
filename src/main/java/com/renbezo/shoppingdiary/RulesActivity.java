/*
 * Shows the user agreement in a WebView, titled through the base class. The web view comes from
 * ButterKnife binding, and the loading bar is driven by a LoadingWebChromeClient that gets the
 * inherited loading_progress_bar. The presenter comes from createPresenter, though this screen
 * makes no calls to it.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.webkit.WebView;

import butterknife.Bind;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.LoadingWebChromeClient;
import com.renbezo.callback.RuleView;
import com.renbezo.presenter.RulePresenter;

public class RulesActivity extends BaseMvpActivity<RuleView, RulePresenter> implements RuleView {

    @Bind(R.id.wv_web)
    WebView wv_web;

    @Override
    protected void loadViewLayout() {

        setShownTitle("注册协议");
        setContentView(R.layout.activity_webview);

    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void processLogic() {

        // JavaScript, the chrome client and the encoding are set on the same WebView right after
        // the load call.
        wv_web.loadUrl("http://agreement.example/api/html/useragreement.html");
        wv_web.getSettings().setJavaScriptEnabled(true);
        // The chrome client gets the inherited progress bar, so page progress is shown while the
        // agreement loads.
        wv_web.setWebChromeClient(new LoadingWebChromeClient(loading_progress_bar));
        wv_web.getSettings().setDefaultTextEncodingName("utf-8");

    }

    @NonNull
    @Override
    public RulePresenter createPresenter() {
        return new RulePresenter();
    }
}
