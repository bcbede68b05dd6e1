/*
 * Shows a web page for a membership feature, with a join button whose visibility depends on the
 * user's status. processLogic asks DataUtils.isParent for that status, and the ob observer loads
 * the returned page, sets the title and join button by type code, and may build the share dialog.
 * Tapping join shows a progress dialog and calls DataUtils.join. Its obJoin observer saves
 * returned values to shared preferences, then either opens ExamineActivity or loads the page, and
 * it closes the progress dialog on every path. The WebViewClient decides which links stay in the
 * page, open the share dialog or go to another app.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.IsPartnerApiBean;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.PermissionUtils;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.ui.ShopDialog;
import com.renbezo.view.ui.SweetAlertDialog;

import rx.Subscription;

public class SuperActivity extends BaseMvpActivity<NullView, NullPresenter> implements NullView {
    private String url = "";
    @Bind(R.id.wv_web)
    WebView wv_web;
    @Bind(R.id.buy_loading)
    RelativeLayout loading;
    @Bind(R.id.rl_join)
    RelativeLayout rl_join;
    @Bind(R.id.tv_jifen_title)
    TextView tv_jifen_title;
    @Bind(R.id.kai_rl_no_network_r)
    RelativeLayout no_network;
    /**
     * Holds the latest request; each call to isParent or join replaces it.
     */
    protected Subscription subscription;
    /**
     * Built only by ob for type "3" or by obJoin for type "2". Until then it is null, which the
     * URL handler checks before showing it.
     */
    private ShopDialog dialog;
    /**
     * Created in processLogic, so join and dissmiss rely on processLogic having run first.
     */
    private LogoProgressDialog logo;

    private ObserverProgress<JsonDataResponse<IsPartnerApiBean>> ob = new ObserverProgress<JsonDataResponse<IsPartnerApiBean>>() {
        @Override
        public void onNext(JsonDataResponse<IsPartnerApiBean> dataResponse) {
            // The page is loaded for every ok reply before the switch. Then "1" hides join, "2"
            // shows it, and "3" hides it, saves mm_pid and builds the share dialog; any other code
            // only loads the page.
            if (dataResponse != null && dataResponse.isOk()) {
                wv_web.loadUrl(dataResponse.getData().getUser().getOpenUrl());
                switch (dataResponse.getData().getUser().getType()) {
                    case "1":
                        rl_join.setVisibility(View.GONE);
                        tv_jifen_title.setText("超级会员");
                        break;

                    case "2":
                        rl_join.setVisibility(View.VISIBLE);
                        tv_jifen_title.setText("超级会员");
                        break;

                    case "3":
                        rl_join.setVisibility(View.GONE);
                        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", dataResponse.getData().getUser().getMm_pid(), SuperActivity.this);
                        tv_jifen_title.setText("超级会员活动");
                        dialog = new ShopDialog(SuperActivity.this, dataResponse.getData().getUser().getVipshareUrl(),
                                dataResponse.getData().getUser().getShareimg(), dataResponse.getData().getUser().getTitle(),
                                dataResponse.getData().getUser().getTitletwo());
                        break;
                }
            } else {
                // A reply that is not ok shows its info text in a dialog whose button only closes
                // it.
                DisplayUtil.showiOSCallBackDialog(SuperActivity.this, "提示", dataResponse.getInfo(), new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                    }
                });
            }
        }

        @Override
        protected void error(Throwable e) {
            // A failed status request replaces the loading view with the no-network panel, whose
            // retry button calls again.
            no_network.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }

        @Override
        protected void completed() {

        }
    };

    private ObserverProgress<JsonDataResponse<IsPartnerApiBean>> obJoin = new ObserverProgress<JsonDataResponse<IsPartnerApiBean>>() {
        @Override
        public void onNext(JsonDataResponse<IsPartnerApiBean> dataResponse) {

            // For type "1", the returned wechat number and QR code are saved before
            // ExamineActivity opens. For type "2", mm_pid is saved, the join button is hidden, the
            // page is loaded, and the share dialog is built with an empty image.
            if (dataResponse != null && dataResponse.isOk()) {
                switch (dataResponse.getData().getUser().getType()) {
                    case "1":

                        tv_jifen_title.setText("超级会员");
                        Intent intent = new Intent(SuperActivity.this, ExamineActivity.class);
                        SharedPreferencesUtils.setSharedPreferences("sign_in", "wechat_flag", dataResponse.getData().getUser().getWechatnum(), SuperActivity.this);
                        SharedPreferencesUtils.setSharedPreferences("sign_in", "wechat_code_flag", dataResponse.getData().getUser().getUserqrcode(), SuperActivity.this);
                        startActivity(intent);
                        break;

                    case "2":
                        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", dataResponse.getData().getUser().getMm_pid(), SuperActivity.this);
                        DisplayUtil.showLongToast(SuperActivity.this, dataResponse.getInfo());
                        rl_join.setVisibility(View.GONE);

                        wv_web.loadUrl(dataResponse.getData().getUser().getOpenUrl());
                        // loadUrl only starts loading, so this reads the title of the page already
                        // shown. onPageFinished later sets the new page's title.
                        if (wv_web.getTitle() != null && !wv_web.getTitle().startsWith("about")) {
                            tv_jifen_title.setText(wv_web.getTitle());
                        }
                        dialog = new ShopDialog(SuperActivity.this, dataResponse.getData().getUser().getVipshareUrl(), "", dataResponse.getData().getUser().getTitle(),
                                dataResponse.getData().getUser().getTitletwo());

                        break;
                }
            } else {
                DisplayUtil.showiOSCallBackDialog(SuperActivity.this, "提示", dataResponse.getInfo(), new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                    }
                });
            }
            // Every path ends here, as do error and completed, so the progress dialog from join
            // does not stay open. dissmiss checks isShowing, so a second call does nothing.
            dissmiss();
        }

        @Override
        protected void error(Throwable e) {
            DisplayUtil.showLongToast(SuperActivity.this, "网络环境不好~");
            dissmiss();
        }

        @Override
        protected void completed() {
            dissmiss();
        }
    };

    public void share(View view) {
        // From API 23, permissions are granted at run time, so the dialog opens from
        // mPermissionGrant with request code 8 once the grant arrives. Earlier versions show it at
        // once.
        if (Build.VERSION.SDK_INT >= 23) {
            PermissionUtils.requestPermission(this, 8, mPermissionGrant);
        } else {
            dialog.show();
        }
    }

    private void dissmiss() {
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @OnClick(R.id.btn_retry_net)
    public void again(View view) {
        // Retry resets the views as on first load and repeats the status request with the same ob
        // observer.
        loading.setVisibility(View.VISIBLE);
        no_network.setVisibility(View.GONE);
        subscription = DataUtils.isParent(SuperActivity.this, ob);
    }

    @OnClick(R.id.iv_back)
    public void back(View view) {
        finish();
    }

    @Override
    @OnClick(R.id.btn_header_left)
    public void left_finish(View view) {
        finish();
    }


    @OnClick(R.id.rl_join)
    public void join(View view) {
        // The progress dialog is closed by obJoin through dissmiss on reply, error or completion.
        logo.show();
        subscription = DataUtils.join(this, obJoin);
    }

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview);
        setStatusBar(R.color.white);
        setAllowFullScreen(true);
    }

    @Override
    protected void addListener() {
        wv_web.getSettings().setJavaScriptEnabled(true);
        wv_web.getSettings().setDefaultTextEncodingName("utf-8");

        wv_web.setWebViewClient(new android.webkit.WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("tmall://") || url.contains("taobao://") || url.contains("intent://") ||
                        url.contains("https://m.qlchat.com/page/login") || url.contains("tbopen")) {
                    return false;
                } else if (url.contains("http://m.vendor.example/test.php")) {
                    if (dialog != null) {
                        dialog.show();
                    }
                    return true;
                } else {
                    if (!url.contains("http://download")) {
                        view.loadUrl(url);
                    } else {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        startActivity(intent);
                    }
                    return true;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each page start shows the overlay and onPageFinished hides it, so the overlay
                // covers every navigation inside the WebView.
                loading.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                wv_web.setVisibility(View.VISIBLE);
                loading.setVisibility(View.GONE);
                // Titles containing "about", such as about:blank, are skipped so the header keeps
                // its current text.
                if (wv_web.getTitle() != null && !wv_web.getTitle().contains("about")) {
                    tv_jifen_title.setText(wv_web.getTitle());
                }
                super.onPageFinished(webView, s);
            }
        });
    }

    @Override
    protected void processLogic() {
        // logo must exist before any join tap. rl_join starts hidden until a status reply of type
        // "2" shows it.
        logo = new LogoProgressDialog(this);
        loading.setVisibility(View.VISIBLE);
        rl_join.setVisibility(View.GONE);
        subscription = DataUtils.isParent(SuperActivity.this, ob);
        wv_web.loadUrl(url);
        // Read right after loadUrl, this is the title of whatever the WebView already shows, not
        // the page just requested.
        setShownTitle(wv_web.getTitle());
    }

    // 申请权限的结果
    private PermissionUtils.PermissionGrant mPermissionGrant = new PermissionUtils.PermissionGrant() {
        @Override
        public void onPermissionGranted(int requestCode) {
            // Only request code 8, the one share uses, opens the dialog; other codes are ignored.
            switch (requestCode) {
                case 8:
                    dialog.show();
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results go to PermissionUtils together with mPermissionGrant, whose onPermissionGranted
        // shows the share dialog for request code 8.
        PermissionUtils.requestPermissionsResult(this, requestCode, permissions, grantResults, mPermissionGrant);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
