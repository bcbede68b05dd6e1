/*
 * Shows a web quiz page in a WebView with a loading overlay and back, forward and refresh buttons,
 * and claims a credit reward when a loaded page's URL ends with "#level2". addListener reads the
 * "url", optional "title" and "b" extras, sets up the WebView client and download handling, then
 * loads the page. If the URL is null or empty, it shows a toast and finishes instead.
 * onPageFinished drives the reward by handing creditObserver to DataUtils.answer, whose response
 * is stored in shared preferences and shown to the user. onResume and onPause report the page to
 * analytics under the current title.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.PayBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import rx.Subscription;

public class AnswerActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {
    @Bind(R.id.rl_buttom_bar)
    LinearLayout rl_buttom_bar;
    @Bind(R.id.btn_buy_qianjin)
    Button btn_buy_qianjin;
    @Bind(R.id.btn_buy_houtui)
    Button btn_buy_houtui;
    @Bind(R.id.webView)
    WebView webView;

    @Bind(R.id.buy_loading)
    RelativeLayout loading;
    private String title = "新手答题";
    private String url = "";
    private boolean hideBottomBar;
    /**
     * Holds the most recent reward request; each finish of a "#level2" page replaces it.
     */
    protected Subscription subscription;

    private static final String TAG = "AnswerActivity";

    /**
     * Passes only the "url" extra, so the activity opens with the default title and with "b"
     * false.
     */
    public static void newInstence(Context context, String url) {

        Intent intent = new Intent(context, AnswerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @OnClick({R.id.taoBao_fanhui, R.id.btn_buy_houtui, R.id.btn_buy_qianjin, R.id.btn_buy_shuaxin})
    public void onClick(View view) {
        // Dispatches on view id for the four buttons bound to this method; forward and back do
        // nothing when the WebView history has no step in that direction.
        switch (view.getId()) {
            case R.id.taoBao_fanhui:
                finish();
                break;
            case R.id.btn_buy_shuaxin:
                webView.reload();
                break;
            case R.id.btn_buy_qianjin:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            case R.id.btn_buy_houtui:
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
        }
    }


    /**
     * Shows the loading overlay when called; onPageFinished is what hides it again.
     */
    protected void findViews() {
        loading = (RelativeLayout) findViewById(R.id.buy_loading);
        loading.setVisibility(View.VISIBLE);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.layout_web);
        setStatusBar();
        setShownTitle("新手答题");
    }

    @Override
    @OnClick(R.id.btn_header_left)

    public void left_finish(View v) {
        finish();
    }

    @Override
    protected void processLogic() {


    }

    // 答题完成后领取积分
    private ObserverProgress<JsonDataResponse<PayBean>> creditObserver = new ObserverProgress<JsonDataResponse<PayBean>>() {

        // error and completed do nothing, so a failed reward request shows nothing to the user.
        @Override
        protected void error(Throwable e) {
        }

        @Override
        public void onNext(JsonDataResponse<PayBean> response) {

            // Only an ok response that carries a user updates storage: "answer" becomes "0" and
            // "credit" the user's credit. An info text ending in "积分" goes to showntegral; any
            // other info, including null, goes to a long toast.
            if (response.isOk()) {
                if (response.getData() != null && response.getData().getUser() != null) {

                    SharedPreferencesUtils.setSharedPreferences("answer", "0", AnswerActivity.this);
                    SharedPreferencesUtils.setSharedPreferences("credit", response.getData().getUser().getCredit(), AnswerActivity.this);
                    String info = response.getInfo();
                    if (info != null && info.endsWith("积分")) {

                        DisplayUtil.showntegral(AnswerActivity.this, info);
                    } else {
                        DisplayUtil.showLongToast(AnswerActivity.this, info);
                    }


                }
            } else {
                // A response that is not ok shows its info as a long toast and leaves the stored
                // values untouched.
                DisplayUtil.showLongToast(AnswerActivity.this, response.getInfo());
            }


        }

        @Override
        protected void completed() {

        }
    };


    @Override
    protected void addListener() {
        Intent intent = getIntent();
        // These extras overwrite the field defaults. A missing "title" extra keeps the default
        // title for setShownTitle and both analytics page calls.
        url = intent.getStringExtra("url");
        if (intent.getStringExtra("title") != null) {
            title = intent.getStringExtra("title");
        }
        // hideBottomBar defaults to false when the caller sets no "b" extra.
        hideBottomBar = intent.getBooleanExtra("b", false);


        setShownTitle(title);
        rl_buttom_bar.setVisibility(View.GONE);

        if (url != null && url.length() > 0) {
            if (hideBottomBar) {
                rl_buttom_bar.setVisibility(View.GONE);
            }
            // JavaScript is enabled before loadUrl so the loaded page's scripts can run.
            webView.getSettings().setJavaScriptEnabled(true);
            //默认编码格式utf-8
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.setWebViewClient(new WebViewClient() {

                // Returning false lets clicked links load in this WebView, alongside loadUrl,
                // reload and the history buttons.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    if (url != null && url.endsWith("#level2")) {
                        DisplayUtil.showLongToast(AnswerActivity.this, "wqeqwe");
                    }
                    return false;
                }


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    Log.i(TAG, "onPageStarted  url  = " + url);
                    super.onPageStarted(view, url, favicon);

                    // Every page start, including those from reload and history navigation,
                    // reshows the overlay that onPageFinished hides.
                    loading.setVisibility(View.VISIBLE);

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    Log.i(TAG, "onPageFinished  url  = " + url);
                    webView.setVisibility(View.VISIBLE);
                    loading.setVisibility(View.GONE);
                    // The reward request fires on every finish of a URL ending in "#level2", so
                    // reloading that page sends it again. setContext gives the observer this
                    // activity before it is passed to DataUtils.answer.
                    if (url != null && url.endsWith("#level2")) {
                        creditObserver.setContext(AnswerActivity.this);
                        subscription = DataUtils.answer(AnswerActivity.this, creditObserver);
                    }

                    // Button images follow the history after each load: the _1 image when a step
                    // back or forward is possible, the _2 image otherwise.
                    if (webView.canGoBack()) {//是否可返回
                        btn_buy_houtui.setBackgroundResource(R.mipmap.dibu_fanhui_1);
                    } else {
                        btn_buy_houtui.setBackgroundResource(R.mipmap.dibu_fanhui_2);
                    }
                    if (webView.canGoForward()) {//是否可以前进
                        btn_buy_qianjin.setBackgroundResource(R.mipmap.dibu_qianjin_1);
                    } else {
                        btn_buy_qianjin.setBackgroundResource(R.mipmap.dibu_qianjin_2);
                    }
                    super.onPageFinished(view, url);

                }
            });
            webView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
                    // Only http and https download URLs are handed to another app through an
                    // ACTION_VIEW intent; a null URL or any other scheme is ignored.
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }

                }
            });
            webView.loadUrl(url);

        } else {
            // A null or empty url leaves nothing to load, so the user sees a toast and the
            // activity closes.
            DisplayUtil.showLongToast(this, "登录失效，请重新登陆");
            finish();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // onPageStart and onPageEnd use the same title, so the title chosen in addListener is the
        // page name reported for both.
        MobclickAgent.onPageStart(title);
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
        // NullPresenter fills the presenter slot that BaseMvpActivity requires; this screen's
        // logic lives in the activity itself.
        return new NullPresenter();
    }


}
