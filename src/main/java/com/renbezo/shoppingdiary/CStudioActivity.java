/*
 * Shows a coupon live-room page in a WebView whose URL is fetched through the presenter.
 * processLogic sets up the WebView client, shows the loading panel and asks the presenter for the
 * address. The presenter answers through adress, which stores the URL and loads it, or through
 * onNetWorkFail, which swaps the loading panel for the no-network panel. The retry button repeats
 * the request, and the stored address replaces one fixed URL whenever the page navigates there.
 */
package com.renbezo.shoppingdiary;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.CStudioView;
import com.renbezo.presenter.CStudioPresenter;

/**
 * 直播间
 */
@Deprecated
public class CStudioActivity extends BaseMvpActivity<CStudioView,CStudioPresenter> implements CStudioView{

    @Bind(R.id.ll_loading)RelativeLayout loading;
    @Bind(R.id.rl_no_network1)RelativeLayout rl_network1;
    @Bind(R.id.wv) WebView wv;

    /**
     * URL last delivered by the presenter; it stays null until adress runs, and the client's
     * redirect rule treats null or empty as not yet known.
     */
    private String adress;

    /**
     * Hides the error panel and shows the spinner before re-requesting, so whichever of adress or
     * onNetWorkFail answers decides which panel ends up visible.
     */
    @OnClick(R.id.btn_retry_net)public void network(View v){
        loading.setVisibility(View.VISIBLE);
        rl_network1.setVisibility(View.GONE);
        getPresenter().getAdress(this);
    }
    @Override
    @OnClick(R.id.btn_header_left)public void left_finish(View v){
        finish();
    }

    @Override
    protected void addListener() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_cstudio);
        setShownTitle("优惠券直播间");
    }

    @Override
    protected void processLogic() {
        wv.getSettings().setJavaScriptEnabled(true);
        wv.getSettings().setDefaultTextEncodingName("utf-8");
        wv.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                loading.setVisibility(View.VISIBLE);
                // Navigation to this one URL is replaced by the stored address. If no address has
                // arrived yet, the navigation is swallowed by returning true, and the spinner
                // shown above stays up until another page event hides it. Every other URL loads in
                // this same WebView.
                if (url.equals("http://m.shop.example/indexV2.php")) {
                    if (adress==null || adress.length()==0) {
                        return true;
                    }
                    view.loadUrl(adress);
                } else {
                    view.loadUrl(url);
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
                // Hides the spinner for every finished page, including loads started from
                // shouldOverrideUrlLoading.
                loading.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        // The spinner comes up before the request so the screen is not blank while the presenter
        // fetches the address.
        loading.setVisibility(View.VISIBLE);
        getPresenter().getAdress(this);
    }

    @NonNull
    @Override
    public CStudioPresenter createPresenter() {
        return new CStudioPresenter();
    }

    @Override
    public void onNetWorkFail() {
        loading.setVisibility(View.GONE);
        rl_network1.setVisibility(View.VISIBLE);
    }

    @Override
    public void adress(String adress) {
        this.adress = adress;
        loading.setVisibility(View.GONE);
        rl_network1.setVisibility(View.GONE);
        wv.loadUrl(adress);
    }

}
