/*
 * Opens a product through the Alibc trade SDK and then closes itself without showing a page of its
 * own. processLogic reads a HomeGoodsInfo from the "good" extra and builds the url from its click
 * url plus any stored share code. It also builds taoke params from a stored pid and calls
 * initialView. initialView shows either the url page or the detail page by num_iid, then finishes.
 * Missing goods finish the screen with a network error toast.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.callback.WebbView;
import com.renbezo.presenter.WebPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.DemoTradeCallback;

public class WebTaoActivity extends BaseMvpActivity<WebbView, WebPresenter> implements WebbView {

    private AlibcTaokeParams alibcTaokeParams;
    private String url, code, search_Pid;
    private String numid;
    /**
     * Chooses the open type in getParam: true gives OpenType.Auto, false gives OpenType.H5.
     */
    private Boolean useSDK = false;
    private HomeGoodsInfo goods;

    @NonNull
    @Override
    public WebPresenter createPresenter() {
        return new WebPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_webview);
    }

    @Override
    protected void processLogic() {
        goods = (HomeGoodsInfo) getIntent().getSerializableExtra("good");
        if (goods != null) {
            code = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_share_code_flag", this);
            search_Pid = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_pid_flag", this);
            // Example: a click url ending "?id=1" with stored code "abc" gives a url ending
            // "?id=1&code=abc". A null or empty click url leaves url null.
            if (goods.getClickurl() != null && goods.getClickurl().length() > 0) {
                if (code != null && code.length() > 0) {
                    url = goods.getClickurl() + "&code=" + code;
                } else {
                    url = goods.getClickurl();
                }
            }
            numid = goods.getNum_iid();
            useSDK = goods.isUsesdk();
            AlibcTradeSDK.setSyncForTaoke(false);
            // The stored pid fills both of the first two arguments, and the third argument is
            // empty.
            alibcTaokeParams = new AlibcTaokeParams(search_Pid, search_Pid, "");

            initialView();
        } else {
            finish();
            DisplayUtil.showShortToast(this, R.string.net_error);
        }
    }

    @Override
    protected void addListener() {

    }

    /**
     * 初始化界面
     */
    public void initialView() {
        // With public coupons present, the url page opens directly. Otherwise goTaoBao still
        // prefers the url when it is set, and falls back to the detail page by numid.
        if (goods.getPublicCoupons() != null) {
            haveCoupons();
        } else {
            goTaoBao();
        }
        // finish runs right after the SDK is asked to show the page, so this activity never stays
        // on screen.
        finish();
    }

    /**
     * 获取加载参数
     */
    private AlibcShowParams getParam() {
        AlibcShowParams alibcShowParams;
        if (useSDK) {
            alibcShowParams = new AlibcShowParams(OpenType.Auto, false);
        } else {
            alibcShowParams = new AlibcShowParams(OpenType.H5, false);
        }
        return alibcShowParams;
    }


    /**
     * 加载淘客链接
     */
    private void haveCoupons() {
        AlibcBasePage alibcBasePage = new AlibcPage(url);
        AlibcTrade.show(this, alibcBasePage,
                getParam(),
                alibcTaokeParams, null, new DemoTradeCallback(this));
    }

    /**
     * 加载普通链接
     */
    private void goTaoBao() {
        if (url != null && url.length() > 0) {
            haveCoupons();
        } else {
            // Reached only when url is null or empty, so the product is opened by its numid
            // instead.
            AlibcBasePage alibcBasePage = new AlibcDetailPage(numid);
            //使用百川sdk打开商品详情页
            AlibcTrade.show(this, alibcBasePage,
                    getParam(),
                    alibcTaokeParams, null, new DemoTradeCallback(this));
        }
    }

}
