/*
 * Does the same hand-off as the selected-goods screen, but the item can arrive as either of two
 * bean types. processLogic reads the static isSort flag of NotJingXuanGoodsDetailActivity to
 * decide which type to cast the "good" extra to. In the matching branch it reads the stored pid,
 * turns the item's num_iid into text, builds the tracking parameters and calls initialView.
 * initialView opens the page through goTaoBao and then finishes at once, so nothing is shown here.
 * A null item in either branch ends the activity with a network error toast.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortMapDataBean;
import com.renbezo.callback.WebbView;
import com.renbezo.presenter.WebPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.DemoTradeCallback;

/**
 * 淘宝网页优惠券的界面
 */
public class WebTaoNotJingXuanActivity extends
        BaseMvpActivity<WebbView, WebPresenter> implements WebbView {
    private Boolean useSDK = false; // 是否使用SDK
    private MapDataBean goods;
    private SortMapDataBean goodSort;
    private String code;
    private String search_Pid;
    private AlibcTaokeParams alibcTaokeParams; // 淘客参数
    private String url;// 优惠券地址
    private String numid;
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
        // isSort is shared static state, so its value here must match the type the caller put
        // under "good". A MapDataBean read as a SortMapDataBean, or the reverse, fails the cast
        // with a ClassCastException.
        if (!NotJingXuanGoodsDetailActivity.isSort) {
            goods = (MapDataBean) this.getIntent().getSerializableExtra("good");
        } else {
            goodSort = (SortMapDataBean) this.getIntent().getSerializableExtra("good");
        }

        // The flag is read a second time here. The branches below match the cast above only as
        // long as nothing changes isSort between the two reads.
        if (!NotJingXuanGoodsDetailActivity.isSort) {
            if (goods != null) {
                code = SharedPreferencesUtils.getSharedPreferences(
                        "www.qiesouquan.code.sign",
                        "qiesouquan_share_code_flag", this);
                search_Pid = SharedPreferencesUtils.getSharedPreferences(
                        "www.qiesouquan.code.sign",
                        "qiesouquan_pid_flag", this);
                // Concatenating with "" turns the id into the String that AlibcDetailPage takes;
                // for example, an id of 12345 becomes "12345".
                numid = goods.getNum_iid() + "";

                // Tracking sync is turned off before the params are built and before show is
                // called, the same as in the other branch.
                AlibcTradeSDK.setSyncForTaoke(false); // 设置淘客跟踪 ,false为关闭，
                alibcTaokeParams = new AlibcTaokeParams(search_Pid, search_Pid, "");
                initialView();
            } else {
                finish();
                DisplayUtil.showShortToast(this, R.string.net_error);
            }
        } else {
            if (goodSort != null) {
                code = SharedPreferencesUtils.getSharedPreferences(
                        "www.qiesouquan.code.sign",
                        "qiesouquan_share_code_flag", this);
                search_Pid = SharedPreferencesUtils.getSharedPreferences(
                        "www.qiesouquan.code.sign",
                        "qiesouquan_pid_flag", this);
                // Same conversion as in the other branch, but the id comes from the sort bean.
                numid = goodSort.getNum_iid() + "";

                AlibcTradeSDK.setSyncForTaoke(false); // 设置淘客跟踪 ,false为关闭，
                alibcTaokeParams = new AlibcTaokeParams(search_Pid, search_Pid, "");
                initialView();
            } else {
                finish();
                DisplayUtil.showShortToast(this, R.string.net_error);
            }
        }

    }

    public void initialView() {
        goTaoBao();
        // finish follows show directly, so the trade page replaces this activity rather than
        // stacking above it.
        finish();
    }

    @Override
    protected void addListener() {

    }

    /**
     * 设置open 方式 自动，（或者web ）
     */
    private AlibcShowParams getParam() {
        // useSDK stays false in this class, so the H5 open mode is used.
        if (useSDK) {
            return new AlibcShowParams(OpenType.Auto, false);
        } else {
            return new AlibcShowParams(
                    OpenType.H5, false);
        }
    }


    /**
     * 领取优惠卷
     */
    private void haveCoupons() {
        AlibcTrade.show(WebTaoNotJingXuanActivity.this, new AlibcPage(url),
                getParam(), alibcTaokeParams, null, new DemoTradeCallback(WebTaoNotJingXuanActivity.this));
    }

    private void goTaoBao() {
        // A null or empty url opens the item detail page for numid; only a non-empty url opens the
        // URL as a coupon page.
        if (url != null && url.length() > 0) {
            haveCoupons();
        } else {
            AlibcTrade.show(WebTaoNotJingXuanActivity.this, new AlibcDetailPage(numid),
                    getParam(), alibcTaokeParams, null, new DemoTradeCallback(
                            WebTaoNotJingXuanActivity.this));
        }

    }

}
