/*
 * Shows one product's detail page, built from a HomeGoodsInfo passed in the launching intent under
 * "good". processLogic fills the banner, title, sales, coupon or discount pricing and the
 * partner-only income, and it prepares the report dialog. onClick then handles taps by view id.
 * Requests go through DataUtils: ob receives the detail and report replies, and browsOb receives
 * the browsing-credit reply requested once on load. All of these callbacks dismiss the shared
 * progress dialog. The map field is cleared and refilled before each analytics event, and onClick
 * reads goods, builder and logoDialog, which processLogic sets.
 */
package com.renbezo.shoppingdiary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.DialogAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonBase;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.CreditBean;
import com.renbezo.bean.Focus;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;
import com.renbezo.view.Banner;
import com.renbezo.view.ui.SweetAlertDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情Activity
 */

public class GoodsDetailActivity extends BaseActivity {
    @Bind(R.id.vp_banner)
    //轮播图
            Banner banner;
    @Bind(R.id.tv_title)
    //标题
            TextView titleTv;
    @Bind(R.id.wv_detail)
    //详情
            WebView detailWv;

    @Bind(R.id.iv_expand)
    //展开查看详情
            ImageView expandIv;
    @Bind(R.id.tv_price)
    //原价
            TextView priceTv;
    @Bind(R.id.tv_coupon_price)
    //优惠券后的价格
            TextView couponPriceTv;
    @Bind(R.id.tv_coupon_title)
    //券后价
            TextView couponTitleTv;
    @Bind(R.id.tv_coupon_data)
    //优惠券数额
            TextView couponDataTv;
    @Bind(R.id.tv_sales)
    //近期销量
            TextView salesTv;
    @Bind(R.id.tv_reason)
    //推荐理由
            TextView reasonTv;
    @Bind(R.id.tv_danpin)
    //单品和优惠价 几折
            TextView danpinTv;
    @Bind(R.id.rl_coupon)
    //有优惠券的布局
            RelativeLayout couponRl;

    @Bind(R.id.yugu_income)
    //预估收入
            TextView incomeTv;
    @Bind(R.id.tv_buy_type)
    TextView tv_buy_type;   //立即购买 or 领券购买

    @Bind(R.id.rl_find)
    RelativeLayout rl_find;
    @Bind(R.id.rl_yongjin)
    RelativeLayout rl_yongjin;

    @Bind(R.id.tv_price_buy)
    TextView tv_price_buy;

    private DialogAdapter adapter;       //校验对话框的adapter
    private AlertDialog.Builder builder; //校验对话框
    /**
     * Lets the detail page load only on the first expand. Later taps only toggle visibility, so
     * the loaded page is kept.
     */
    private boolean firstLoad = true;
    private HomeGoodsInfo goods;
    private LogoProgressDialog logoDialog;
    /**
     * Always keeps one decimal place: 49.9 − 10 gives "39.9", and 20 − 5 gives "15.0".
     */
    private final DecimalFormat fnum = new DecimalFormat("##0.0");
    private volatile boolean isWebViewLoaded = false;
    /**
     * Drops a trailing zero decimal: 5.0 formats as "5", and 1.2345 formats as "1.2".
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    @OnClick({ R.id.btn_back, R.id.rl_find, R.id.rl_yongjin, R.id.rl_buy, R.id.rl_expand, R.id.btn_share })
    public void onClick(View v) {
        // Every bound click source ends up here, so a new clickable view needs both an id in the
        // annotation and a case below.
        switch (v.getId()) {
            case R.id.btn_back:
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                finish();
                break;
            case R.id.rl_expand:
                // goods must be set by this point; the detail URL comes from it.
                if (firstLoad) {
                    firstLoad = false;
                    detailWv.loadUrl(goods.getDetailimglink());
                }
                // GONE opens the page and turns the arrow to 90°, and VISIBLE closes it and turns
                // the arrow back to 0°. An INVISIBLE page falls to default and stays as it is.
                switch (detailWv.getVisibility()) {
                    case View.GONE:
                        detailWv.setVisibility(View.VISIBLE);
                        expandIv.animate().rotation(90);
                        // map is shared by all events in this class. Clearing it first keeps keys
                        // from an earlier event out of this one.
                        map.clear();
                        map.put("详情点击展开",goods.getNum_iid());
                        MobclickAgent.onEvent(this,"019",map);
                        break;
                    case View.VISIBLE:
                        detailWv.setVisibility(View.GONE);
                        expandIv.animate().rotation(0);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_share:
                // The login flag is stored as the string "true". A missing or any other value
                // sends the user to LoginActivity instead of sharing.
                String login = (String) SharedPreferencesUtils.getSharedPreferences("isLogin",
                        GoodsDetailActivity.this);
                if ("true".equals(login)) {
                    map.clear();
                    map.put("详情页面分享",goods.getNum_iid());
                    MobclickAgent.onEvent(this,"018",map);
                    DisplayUtil.gotoShare(GoodsDetailActivity.this, goods);
                } else {
                    startActivity(new Intent(GoodsDetailActivity.this, LoginActivity.class));
                }
                break;
            case R.id.rl_find:
                builder.show();
                break;
            case R.id.rl_yongjin:
                // The dialog is shown before the request starts, and ob's onNext, error or
                // completed closes it again through dismiss().
                if (logoDialog != null) {
                    logoDialog.show();
                }
                map.clear();
                map.put("Num_iid",goods.getNum_iid());
                MobclickAgent.onEvent(this,"003",map);
                // Asks for the detail with type "0", while the report dialog sends types 1–4. The
                // reply goes to ob, and the returned subscription replaces whatever the inherited
                // field held before.
                subscription = DataUtils.getDetail(GoodsDetailActivity.this, goods.getNum_iid(), "0", ob);
                break;
            case R.id.rl_buy:
                SharedPreferencesUtils.getSharedPreferences("isLogin", GoodsDetailActivity.this);
                SharedPreferencesUtils.getSharedPreferences("isNEW", GoodsDetailActivity.this);

                // A presell status of "2" blocks buying and only shows a toast. Any other value,
                // null included, logs the event and opens the product through gotoWebTao.
                if ("2".equals(goods.getPresellstatus())) {
                    DisplayUtil.showShortToast(GoodsDetailActivity.this, R.string.qita_toast);
                } else {
                    map.clear();
                    map.put("去购物",goods.getNum_iid());
                    MobclickAgent.onEvent(this,"017",map);
                    DisplayUtil.gotoWebTao(GoodsDetailActivity.this, goods);
                }
                break;

        }
    }

    private List<Focus> focusList = new ArrayList<>();
    private List<String> groupList = new ArrayList<>();

    /**
     * Can be called more than once per reply, because onNext and then completed both call it. A
     * second call finds the dialog already closed and does nothing.
     */
    public void dismiss() {
        if (logoDialog != null && logoDialog.isShowing()) {
            logoDialog.dismiss();
        }
    }

    /**
     * Receives replies to every getDetail call in this class: the commission request and all four
     * report choices.
     */
    private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {

        @Override
        protected void error(Throwable e) {
            dismiss();
        }

        @Override
        protected void completed() {
            dismiss();
        }

        @Override
        public void onNext(JsonBase base) {
            dismiss();
            // A reply whose info equals the report-success text shows nothing, because the report
            // dialog has already shown that text as a toast. Any other info, including the reply
            // to the commission request, appears in a dialog whose button adds no action.
            if ("举报成功".equals(base.getInfo())) {
                //不用反馈成功信息
            } else {
                DisplayUtil.showiOSCallBackDialog(GoodsDetailActivity.this, "提示", base.getInfo(),
                        new SweetAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dlg, int which) {

                            }
                        });

            }
        }
    };
    //浏览 积分
    private ObserverProgress<JsonDataResponse<CreditBean>> browsOb = new ObserverProgress<JsonDataResponse<CreditBean>>() {


        @Override
        protected void error(Throwable e) {
            dismiss();
        }

        @Override
        protected void completed() {
            dismiss();
        }

        // Handles the browsing-credit reply requested in processLogic.
        @Override
        public void onNext(JsonDataResponse<CreditBean> creditBeanJsonDataResponse) {
            dismiss();
            if (creditBeanJsonDataResponse.isOk()) {
                DisplayUtil.showntegral(GoodsDetailActivity.this, creditBeanJsonDataResponse.getInfo());
                // The stored credit value is replaced only by a non-null, non-empty string, so an
                // empty reply keeps the previous value.
                if (creditBeanJsonDataResponse.getData().getCredit() != null && creditBeanJsonDataResponse
                        .getData().getCredit().length() > 0) {
                    SharedPreferencesUtils.setSharedPreferences("credit", creditBeanJsonDataResponse.getData()
                            .getCredit(), GoodsDetailActivity.this);
                }


            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fullscreen is requested before the superclass's onCreate runs.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void processLogic() {
        logoDialog = new LogoProgressDialog(this);
        builder = new AlertDialog.Builder(this);
        // The dialog's choice index maps to report type which+1. The first three entries are
        // reasons (types 1–3) and show a success toast. The fourth, cancel, still sends type 4 but
        // shows no toast.
        groupList.add("优惠券失效");
        groupList.add("优惠券信息错误");
        groupList.add("优惠券无法使用");
        groupList.add("取消");
        adapter = new DialogAdapter(this, groupList);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses its own local map instead of the shared map field, so this event's keys
                // stay apart from onClick's events.
                HashMap map = new HashMap();
                map.put("Num_iid",goods.getNum_iid());
                map.put("position",groupList.get(which));
                MobclickAgent.onEvent(GoodsDetailActivity.this,"002",map);
                subscription = DataUtils.getDetail(GoodsDetailActivity.this, goods.getNum_iid(), (which + 1) + "", ob);
                if (which < 3) {
                    DisplayUtil.showLongToast(GoodsDetailActivity.this, "举报成功");
                }
                dialog.dismiss();
            }
        });
        builder.create();
        Intent firstIntent = getIntent();
        // With no intent or no "good" extra, goods stays null and none of the views below are
        // filled.
        if (null != firstIntent) {
            this.goods = (HomeGoodsInfo) firstIntent.getSerializableExtra("good");
            if (null != goods) {
                //浏览积分
                subscription = DataUtils.getCredit(GoodsDetailActivity.this, "browsing", goods.getNum_iid(), browsOb);

                // A video entry is added before the main image, so when the product has videos the
                // banner shows the video first. The thumbnail is set only when it is non-empty.
                if (goods.getHavevideos()) {
                    Focus focusOn = new Focus();
                    if (goods.getVideoThumbnailURL() != null && goods.getVideoThumbnailURL().length() > 0) {
                        focusOn.setImages(goods.getVideoThumbnailURL());
                    }
                    focusOn.setActivity(goods.getVideosurl());
                    focusList.add(focusOn);
                }

                Focus focus = new Focus();
                focus.setImages(goods.getImgurl());
                focusList.add(focus);
                banner.addConent(focusList);
                titleTv.setText(goods.getTitle());
                String reason = goods.getRecommendedlanguage();
                // The reason is appended to the text the layout already holds, and a null reason
                // hides the row.
                if (reason != null) {
                    reasonTv.append(reason);
                } else {
                    reasonTv.setVisibility(View.GONE);
                }
                try {
                    // Volumes of 10000 or more are shown in units of 万: 25300 becomes 2.53, which
                    // formats as "2.5万". A volume that is not a number falls to the catch and is
                    // shown as the raw string.
                    float float1 = Float.parseFloat(goods.getDay_volume());
                    if (float1 >= 10000) {
                        double division = float1 / 10000;
                        String show = fnumData.format(division);
                        salesTv.setText(show + "万");
                    } else {
                        salesTv.setText(goods.getDay_volume());
                    }
                } catch (Exception e) {
                    salesTv.setText(goods.getDay_volume());
                }

                // A non-null coupon selects the coupon layout. For example, a price of 49.9 with a
                // coupon of 10 shows "39.9", the coupon shows as "¥ 10.0" because a float is
                // concatenated, and the original price is struck through.
                if (null != goods.getPublicCoupons()) {
                    {//有优惠券
                        couponTitleTv.setVisibility(View.VISIBLE);
                        couponRl.setVisibility(View.VISIBLE);
                        float Real_price = Float.valueOf(goods.getPrice());
                        float coupon = Float.valueOf(goods.getPublicCoupons().getPrice());
                        String CouponPrice = fnum.format(Real_price - coupon);
                        couponPriceTv.setText(CouponPrice);
                        couponDataTv.setText("¥ " + coupon);

                        tv_price_buy.setText("¥ " + CouponPrice);
                        priceTv.setVisibility(View.VISIBLE);
                        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        priceTv.setText("¥ " + goods.getPrice());
                        danpinTv.setVisibility(View.GONE);
                        tv_buy_type.setText(R.string.quan_buy);
                    }
                } else {
                    // Discount in tenths, e.g. 39 * 10 / 78 = 5, shown as "5折". A value of 10 or
                    // more (no discount) shows "爆款单品". An old price of 0 with a positive price
                    // gives Infinity, which also takes that branch. A price that does not parse
                    // takes the catch.
                    try {
                        double znum = Float.valueOf(goods.getPrice()) * 10 / Float.valueOf(goods.getOldprice());
                        if (znum >= 10) {
                            danpinTv.setText("爆款单品");
                            priceTv.setText("");
                            couponTitleTv.setText("¥");
                            couponPriceTv.setText(goods.getPrice());

                            tv_price_buy.setText("¥" + goods.getPrice());
                        } else {
                            String num1 = fnumData.format(znum);
                            danpinTv.setText(num1 + "折");
                            couponPriceTv.setText(goods.getPrice());
                            priceTv.setText("¥" + goods.getOldprice());
                            couponTitleTv.setText("折后价¥");

                            tv_price_buy.setText("¥" + goods.getPrice());
                        }
                    } catch (Exception e) {
                        danpinTv.setText("爆款单品");
                        priceTv.setText("");
                        couponTitleTv.setText("¥");
                        couponPriceTv.setText(goods.getPrice());
                    }

                    // These lines run after the try or the catch: they show the discount label and
                    // old price, hide the coupon row, and label the button as a plain buy.
                    danpinTv.setVisibility(View.VISIBLE);
                    priceTv.setVisibility(View.VISIBLE);
                    couponRl.setVisibility(View.GONE);
                    tv_buy_type.setText(R.string.buy);
                    //优惠后 以及几折  原价
                }

                // Income is shown only to partners with a non-null income string. Partners still
                // see the commission row when income is null.
                String income = Utils.getIncomeString(goods.getSinglecommission());
                if (Utils.isPartner(this)) {
                    if (income != null) {
                        incomeTv.setVisibility(View.VISIBLE);
                        incomeTv.setText(income);
                    } else {
                        incomeTv.setVisibility(View.GONE);
                    }
                    rl_yongjin.setVisibility(View.VISIBLE);
                } else {
                    incomeTv.setVisibility(View.GONE);
                    rl_yongjin.setVisibility(View.GONE);
                }
            }

        }

    }
    /**
     * Shared parameter map for the analytics events in onClick; each use clears it first.
     */
    HashMap<String,String> map = new HashMap<>();
    @Override
    protected void findViews() {
    }

    @Override
    protected void addListener() {
    }

    @Override
    protected void onDestroy() {
        // Stops the banner's automatic scrolling once the activity is destroyed.
        super.onDestroy();
        if (banner != null) {
            banner.stopScroll();
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key switches the window out of fullscreen before the default key handling runs,
        // and that handling closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        return super.onKeyDown(keyCode, event);
    }
}
