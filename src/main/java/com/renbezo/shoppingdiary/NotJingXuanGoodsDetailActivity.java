/*
 * Shows one goods item passed in the launching Intent, either as a MapDataBean under "good" or as
 * a SortMapDataBean under "goodsort", and the static isSort flag records which one arrived.
 * processLogic fills the price, coupon, sales and commission views from that bean and requests
 * full goods info through DataUtils.getGoods. goodOb then fills the title, banner and shop name,
 * picks a search keyword and chains a search, and obt appends those results to a two-column
 * recommendation grid. The report dialog and the commission button both call DataUtils.getDetail,
 * whose replies reach ob. The report, share, commission, buy and expand handlers branch on isSort
 * to choose goods or goodsort.
 */
package com.renbezo.shoppingdiary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.DialogAdapter;
import com.renbezo.adapter.ShopNotJingXuanAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonBase;
import com.renbezo.base.JsonDataListResponse;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.AGoodsInfo;
import com.renbezo.bean.CreditBean;
import com.renbezo.bean.Focus;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;
import com.renbezo.bean.MapDataBean;
import com.renbezo.bean.SortMapDataBean;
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

public class NotJingXuanGoodsDetailActivity extends BaseActivity {

    @Bind({R.id.tv_danpin})
    TextView danpinTv;
    @Bind({R.id.yugu_income})
    TextView incomeTv;
    @Bind({R.id.rl_find})
    RelativeLayout rl_find;
    /**
     * Built in processLogic with the report reasons in groupList; each click on rl_find calls
     * show() on it.
     */
    private AlertDialog.Builder builder;
    @Bind({R.id.tv_buy_type})
    TextView tv_buy_type;
    @Bind({R.id.tv_price_buy})
    TextView tv_price_buy;
    @Bind({R.id.quan_youhui})
    LinearLayout quan_youhui;
    @Bind({R.id.quan_zhi})
    TextView quan_zhi;
    /**
     * Never reassigned in this class; it is passed unchanged as the sort argument of the chained
     * search.
     */
    private String sort = "";
    /**
     * Set in goodOb to the first non-empty value among leaf category, category, shop nick, first
     * three title characters and provcity; it stays null if all of them are empty.
     */
    private String keyword;
    /**
     * Never changed here, so only the first page of search results is ever requested.
     */
    private int page = 1;
    private ShopNotJingXuanAdapter shopAdapter;
    /**
     * Backing list of shopAdapter; obt only appends to it, so each successful search adds to what
     * is already shown.
     */
    private ArrayList<MapDataBean> searchResultNotJingXuanList = new ArrayList<>();
    @Bind({R.id.vp_banner})
    Banner banner;
    @Bind({R.id.wv_detail})
    WebView detailWv;
    @Bind({R.id.genxin_lv})
    XRecyclerView mListView;
    @Bind({R.id.tv_title})
    TextView titleTv;
    @Bind({R.id.tv_price})
    TextView priceTv;
    @Bind({R.id.tv_sales})
    TextView salesTv;
    @Bind({R.id.tv_reason})
    TextView reasonTv;
    @Bind({R.id.tv_coupon_title})
    TextView couponTitleTv;
    @Bind({R.id.tv_coupon_price})
    TextView couponPriceTv;
    @Bind({R.id.tv_coupon_data})
    TextView couponDataTv;
    @Bind({R.id.iv_expand})
    ImageView expandIv;
    @Bind({R.id.dianpu}) // 店铺的名称
            TextView dianpu;
    @Bind({R.id.rl_coupon})
    RelativeLayout couponRl;
    private boolean firstLoad = true;
    @Bind({R.id.rl_yongjin})
    RelativeLayout rl_yongjin;
    /**
     * One fixed decimal, used for the after-coupon price in the sort branch: 59.9 minus 10 gives
     * "49.9".
     */
    private final DecimalFormat fnum = new DecimalFormat("##0.0");
    private LogoProgressDialog logoDialog;
    private volatile boolean isWebViewLoaded = false;
    /**
     * Optional decimal, used for sales of 10000 or more: 25000 gives 2.5 and so "2.5万", and 30000
     * gives "3万".
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    /**
     * Read from the "good" extra; goodsort below is read only when this is null.
     */
    private MapDataBean goods;
    private SortMapDataBean goodsort;

    @Bind({R.id.fenxiang})
    LinearLayout fenxiang;
    /**
     * 领劵
     */
    @Bind({R.id.lingjuan})
    LinearLayout lingjuan;

    /**
     * Banner image list; the sort branch of processLogic and goodOb both add to it and pass the
     * whole list to banner.addConent.
     */
    private List<Focus> focusList = new ArrayList<>();
    /**
     * Index of the clicked reason plus one is sent as the report type, so "取消" at index 3 maps to
     * type 4.
     */
    private List<String> groupList  = new ArrayList<>();   //数据列表
    private DialogAdapter adapter;
    /**
     * Static, so it is shared by every instance of this activity; processLogic sets it on each
     * launch from which extra was present.
     */
    public static boolean isSort = false;

    /**
     * 举报及佣金查询结果
     */
    private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {

        @Override
        protected void completed() {
            dismiss();
        }

        @Override
        protected void error(Throwable throwable) {
            dismiss();
        }

        @Override
        public void onNext(JsonBase jsonBase) {
            dismiss();
            // A reply whose info is exactly "举报成功" shows nothing more, because the report click
            // has already shown a toast; any other info text is shown in a dialog whose button
            // does nothing extra.
            if ("举报成功".equals(jsonBase.getInfo())) {
                return;
            } else {
                DisplayUtil.showiOSCallBackDialog(NotJingXuanGoodsDetailActivity.this, "提示", jsonBase.getInfo(), new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                    }
                });
                return;
            }
        }
    };

    /**
     * 成就值
     */
    private ObserverProgress<JsonDataResponse<CreditBean>> browsOb = new ObserverProgress<JsonDataResponse<CreditBean>>() {

        @Override
        protected void completed() {
            dismiss();
        }

        @Override
        protected void error(Throwable throwable) {
            dismiss();
        }

        @Override
        public void onNext(JsonDataResponse<CreditBean> data) {
            dismiss();
            if (data.isOk()) {
                DisplayUtil.showntegral(NotJingXuanGoodsDetailActivity.this, data.getInfo());
                // Only a non-empty credit string overwrites the stored "credit" preference; a null
                // or empty one keeps the old value.
                if (data.getData().getCredit() != null && data.getData().getCredit().length() > 0) {
                    SharedPreferencesUtils.setSharedPreferences("credit", data.getData().getCredit(), NotJingXuanGoodsDetailActivity.this);
                }
            }
        }
    };

    /**
     * Reply to getGoods; only the first element of the returned list is used.
     */
    private ObserverProgress<JsonDataListResponse<AGoodsInfo>> goodOb = new ObserverProgress<JsonDataListResponse<AGoodsInfo>>() {

        @Override
        public void onNext(JsonDataListResponse<AGoodsInfo> data) {
            AGoodsInfo response = data.getData().get(0);
            titleTv.setText(response.getTitle());
            // Small images are appended after anything already in focusList, and the banner then
            // gets the whole list again.
            for (String imgUrl : response.getSmall_images().getString()) {
                Focus focus = new Focus();
                focus.setImages(imgUrl);
                focusList.add(focus);
            }
            banner.addConent(focusList);
            String nick = response.getNick();
            if (null != nick && !nick.equals("")) {
                dianpu.setText("" + response.getNick());
            } else {
                dianpu.setText("暂未提供");
            }

            String title1 = response.getCat_leaf_name();
            String title2 = response.getCat_name();
            String title3 = response.getNick();
            String title4 = response.getTitle();
            String title5 = response.getProvcity();
            // Keyword fallback chain: for example, with no categories and no nick, a title
            // "ABCDEF" gives "ABC", and Math.min keeps a two-character title whole.
            if (title1 != null && !title1.equals("")) {
                keyword = title1;
            } else if (title2 != null && !title2.equals("")) {
                keyword = title2;
            } else if (title3 != null && !title3.equals("")) {
                keyword = title3;
            } else if (title4 != null && !title4.equals("")) {
                keyword = title4.substring(0, Math.min(3, title4.length()));
            } else if (title5 != null && !title5.equals("")) {
                keyword = title5;
            }

            // The search is only started here, so the recommendation grid depends on getGoods
            // succeeding first.
            DataUtils.getSearchResult(NotJingXuanGoodsDetailActivity.this, false, sort, keyword, page, "1", obt);
        }

        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
        }
    };

    /**
     * 获取搜索结果数据
     */
    private ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> obt = new ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>>() {
        // Results of the chained search; new items are appended and the adapter refreshes the
        // whole grid.
        @Override
        public void onNext(JsonDataResponse<HomeGoodsInfoNotJingXuan> data) {
            if (data != null) {
                searchResultNotJingXuanList.addAll(data.getData().getMap_data());
                shopAdapter.notifyDataSetChanged();
            }
            // refreshComplete is called here and in completed so the list's refresh state is reset
            // after data arrives.
            mListView.refreshComplete();

        }

        @Override
        protected void completed() {
            mListView.refreshComplete();
        }

        @Override
        protected void error(Throwable e) {
            // On a failed search the whole recommendation grid is hidden instead of staying empty.
            mListView.setVisibility(View.GONE);
        }

    };
    /**
     * Shared analytics parameter map for the click handlers; each handler clears it first so keys
     * from an earlier event are not sent again.
     */
    HashMap<String, String> map = new HashMap<>();




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 1024 is WindowManager.LayoutParams.FLAG_FULLSCREEN, set before super.onCreate so the
        // window starts fullscreen; onKeyDown undoes this on back.
        getWindow().setFlags(1024, 1024);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_detail);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void processLogic() {

        // Two columns; nested scrolling is disabled so the grid scrolls with the enclosing page
        // rather than by itself.
        GridLayoutManager manager = new GridLayoutManager(NotJingXuanGoodsDetailActivity.this, 2);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);

        shopAdapter = new ShopNotJingXuanAdapter(NotJingXuanGoodsDetailActivity.this, searchResultNotJingXuanList, true);
        mListView.setAdapter(shopAdapter);
        logoDialog = new LogoProgressDialog(NotJingXuanGoodsDetailActivity.this);

        builder = new AlertDialog.Builder(this);
        // 举报原因，最后一项为取消
        groupList.add("优惠券失效");
        groupList.add("优惠券信息错误");
        groupList.add("优惠券无法使用");
        groupList.add("取消");

        adapter = new DialogAdapter(NotJingXuanGoodsDetailActivity.this, groupList);

        // Report reason picked: which is 0 to 3, an analytics event "002" records the item id and
        // reason text, and getDetail is sent with type which + 1.
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                HashMap map = new HashMap();
                if (!isSort) {
                    map.put("Num_iid", "" + goods.getNum_iid());
                } else {
                    map.put("Num_iid", "" + goodsort.getNum_iid());
                }
                map.put("position", groupList.get(which));

                MobclickAgent.onEvent(NotJingXuanGoodsDetailActivity.this, "002", map);
                if (!isSort) {
                    subscription = DataUtils.getDetail(NotJingXuanGoodsDetailActivity.this, "" + goods.getNum_iid(), (which + 1) + "", ob);

                } else {
                    subscription = DataUtils.getDetail(NotJingXuanGoodsDetailActivity.this, "" + goodsort.getNum_iid(), (which + 1) + "", ob);
                }
                // The toast appears only for the three real reasons and not for "取消", though the
                // request is still sent.
                if (which < 3) {
                    DisplayUtil.showLongToast(NotJingXuanGoodsDetailActivity.this, "举报成功");
                }
                dialog.dismiss();
            }
        });
        builder.create();
        Intent intent = getIntent();
        if (intent != null) {
            // The choice between the two extras decides isSort and with it which bean every later
            // handler reads.
            goods = (MapDataBean) intent.getSerializableExtra("good");
            if (goods == null) {
                goodsort = (SortMapDataBean) intent.getSerializableExtra("goodsort");
                String coupon_amount = goodsort.getCoupon_amount();
                // The coupon badge is shown only when the amount parses to a non-zero number, for
                // example "5" gives "5元优惠卷".
                if (coupon_amount != null && Double.valueOf(coupon_amount) != 0.00) {
                    quan_zhi.setText(coupon_amount + "元优惠卷");
                    quan_youhui.setVisibility(View.VISIBLE);
                } else {
                    quan_youhui.setVisibility(View.GONE);
                }
                DataUtils.getGoods(NotJingXuanGoodsDetailActivity.this, "" + goodsort.getNum_iid(), goodOb);
                isSort = true;
            } else {
                String coupon_amount = goods.getCoupon_amount();
                if (coupon_amount != null && Double.valueOf(coupon_amount) != 0.00) {
                    quan_zhi.setText(coupon_amount + "元优惠卷");
                    quan_youhui.setVisibility(View.VISIBLE);
                } else {
                    quan_youhui.setVisibility(View.GONE);
                }
                DataUtils.getGoods(NotJingXuanGoodsDetailActivity.this, "" + goods.getNum_iid(), goodOb);
                isSort = false;
            }

            /**
             * 被浏览商品
             */
            if (!isSort) {

                try {
                    // Volume is turned into text and parsed; a value that does not parse falls
                    // back to the raw text through the catch.
                    float f = Float.parseFloat(goods.getVolume() + "");
                    if (f >= 10000) {
                        String result = fnumData.format(f / 10000);
                        salesTv.setText(result + "万");
                    } else {
                        salesTv.setText(goods.getVolume() + "");
                    }
                } catch (Exception e) {
                    salesTv.setText(goods.getVolume() + "");
                }

                couponTitleTv.setVisibility(View.VISIBLE);
                couponRl.setVisibility(View.GONE);
                // Coupon amount and after-coupon price (qhj) are shown as the bean gives them,
                // without any arithmetic.
                String price = goods.getCoupon_amount();
                String qhj = goods.getQhj();

                couponPriceTv.setText(qhj);
                couponDataTv.setText("¥ " + price);
                tv_price_buy.setText("¥ " + qhj);

                priceTv.setVisibility(View.VISIBLE);
                // Strike-through marks the original price as replaced by the after-coupon price.
                priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceTv.setText("¥ " + goods.getZk_final_price());
                danpinTv.setVisibility(View.GONE);
                tv_buy_type.setText(R.string.quan_buy);
                /**
                 * 佣金
                 */
                String incomes = Utils.getIncomeString("yongjin1000");
                if (Utils.isPartner(NotJingXuanGoodsDetailActivity.this)) {
                    if (null != incomes) {
                        incomeTv.setVisibility(View.VISIBLE);
                        incomeTv.setText(incomes);
                    } else {
                        incomeTv.setVisibility(View.GONE);
                    }
                    rl_yongjin.setVisibility(View.VISIBLE);
                } else {
                    incomeTv.setVisibility(View.GONE);
                    rl_yongjin.setVisibility(View.GONE);
                }
            } else {
                // Browsing credit is reported only for items that arrived as SortMapDataBean.
                subscription = DataUtils.getCredit(NotJingXuanGoodsDetailActivity.this, "browsing", "" + goodsort.getNum_iid(), browsOb);

                // The main picture goes in first so the banner has one image before goodOb adds
                // the small images.
                Focus focus = new Focus();
                focus.setImages(goodsort.getPict_url());
                focusList.add(focus);

                banner.addConent(focusList);
                titleTv.setText(goodsort.getTitle());
                reasonTv.setVisibility(View.GONE);
                try {
                    float f = Float.parseFloat(goodsort.getVolume() + "");
                    if (f >= 10000) {
                        String result = fnumData.format(f / 10000);
                        salesTv.setText(result + "万");
                    } else {
                        salesTv.setText(goodsort.getVolume() + "");
                    }
                } catch (Exception e) {
                    salesTv.setText(goodsort.getVolume() + "");
                }


                couponTitleTv.setVisibility(View.VISIBLE);
                couponRl.setVisibility(View.GONE);
                // After-coupon price is the final price minus the coupon: 59.9 and "10" give
                // "49.9"; with no coupon amount the coupon stays 0 and qhj equals the price.
                float price = Float.valueOf(goodsort.getZk_final_price());
                float coupon = 0;
                if (goodsort.getCoupon_amount() != null) {
                    coupon = Float.valueOf(goodsort.getCoupon_amount());
                }
                String qhj = fnum.format(price - coupon);

                couponPriceTv.setText(qhj);
                // A float joined to a string, so a 10 coupon shows as "¥ 10.0".
                couponDataTv.setText("¥ " + coupon);
                tv_price_buy.setText("¥ " + qhj);

                priceTv.setVisibility(View.VISIBLE);
                priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceTv.setText("¥ " + goodsort.getZk_final_price());
                danpinTv.setVisibility(View.GONE);
                tv_buy_type.setText(R.string.quan_buy);
                /**
                 * 佣金
                 */
                String incomes = Utils.getIncomeString("yongjin1000");
                if (Utils.isPartner(NotJingXuanGoodsDetailActivity.this)) {
                    if (null != incomes) {
                        incomeTv.setVisibility(View.VISIBLE);
                        incomeTv.setText(incomes);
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

    @Override
    protected void addListener() {

    }

    /**
     * One handler for all bound clicks, dispatched on the view id.
     */
    @Override
    @OnClick({R.id.btn_back, R.id.rl_buy, R.id.btn_share, R.id.rl_yongjin, R.id.fenxiang, R.id.lingjuan, R.id.rl_find, R.id.rl_expand})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Layout flags are added just before finish so the window can draw without insets
                // while it closes.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                finish();
                break;
            case R.id.rl_find:
                builder.show();
                break;
            case R.id.btn_share:
                // Sharing needs the "isLogin" preference to be the string "true"; otherwise the
                // login screen opens.
                if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", NotJingXuanGoodsDetailActivity.this))) {
                    map.clear();
                    map.put("详情页面分享", "" + (isSort ? goodsort.getNum_iid() : goods.getNum_iid()));
                    MobclickAgent.onEvent(NotJingXuanGoodsDetailActivity.this, "018", map);
                    if (!isSort) {
                        DisplayUtil.gotoShareNotJingXuan(NotJingXuanGoodsDetailActivity.this, goods);
                    } else {
                        DisplayUtil.gotoShare2(NotJingXuanGoodsDetailActivity.this, goodsort);
                    }
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.rl_yongjin:
                // The progress dialog opened here is closed by ob when the commission reply
                // arrives or fails.
                if (null != logoDialog) {
                    logoDialog.show();
                }
                map.clear();
                if (!isSort) {
                    map.put("Num_iid", "" + goods.getNum_iid());
                    MobclickAgent.onEvent(NotJingXuanGoodsDetailActivity.this, "003", map);
                    // Type "0" asks for commission details, unlike the report types 1 to 4 sent
                    // from the dialog.
                    subscription = DataUtils.getDetail(NotJingXuanGoodsDetailActivity.this, "" + goods.getNum_iid(), "0", ob);
                } else {
                    map.put("Num_iid", "" + goodsort.getNum_iid());
                    MobclickAgent.onEvent(NotJingXuanGoodsDetailActivity.this, "003", map);
                    subscription = DataUtils.getDetail(NotJingXuanGoodsDetailActivity.this, "" + goodsort.getNum_iid(), "0", ob);
                }

                break;
            case R.id.rl_buy:
                SharedPreferencesUtils.getSharedPreferences("isLogin", NotJingXuanGoodsDetailActivity.this);
                SharedPreferencesUtils.getSharedPreferences("isNEW", NotJingXuanGoodsDetailActivity.this);
                map.clear();
                // Records analytics event "017" with the item id, then opens the purchase page for
                // whichever bean this screen holds.
                if (!isSort) {
                    map.put("去购物", "" + goods.getNum_iid());
                    MobclickAgent.onEvent(NotJingXuanGoodsDetailActivity.this, "017", map);
                    DisplayUtil.gotoWebTaoNotJingXuan(NotJingXuanGoodsDetailActivity.this, goods);
                } else {
                    map.put("去购物", "" + goodsort.getNum_iid());
                    MobclickAgent.onEvent(NotJingXuanGoodsDetailActivity.this, "017", map);
                    DisplayUtil.gotoWebTaoSortNotJingXuan(NotJingXuanGoodsDetailActivity.this, goodsort);
                }
                break;
            case R.id.rl_expand:
                if (firstLoad) {
                    firstLoad = false;
                }
                // Toggles the detail WebView and rotates the arrow 90 degrees when open and back
                // to 0 when closed; analytics event "019" is sent only when expanding.
                int visibility = detailWv.getVisibility();
                if (visibility == View.GONE) {
                    detailWv.setVisibility(View.VISIBLE);
                    expandIv.animate().rotation(90);
                    map.clear();
                    map.put("详情点击展开", "" + (isSort ? goodsort.getNum_iid() : goods.getNum_iid()));
                    MobclickAgent.onEvent(NotJingXuanGoodsDetailActivity.this, "019", map);
                } else if (visibility == View.VISIBLE) {
                    detailWv.setVisibility(View.GONE);
                    expandIv.animate().rotation(0);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic scrolling when the screen is destroyed.
        if (null != banner) {
            banner.stopScroll();
        }
    }


    /**
     * Closes the progress dialog only when it exists and is showing, so ob and browsOb can call it
     * from every callback without checking.
     */
    public void dismiss() {
        if (null != logoDialog && logoDialog.isShowing()) {
            logoDialog.dismiss();
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // On back the window is forced out of fullscreen before the default handling closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        return super.onKeyDown(keyCode, event);
    }

}
