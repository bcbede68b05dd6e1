/*
 * Shows one featured product passed in through the intent extra "good" and a grid of related
 * products found by keyword. processLogic fills prices, coupon, sales and commission from that
 * object, then asks for the full item record. goodOb uses that record to build the image banner
 * and shop name and to pick the search keyword. It then starts the first search, whose results obt
 * appends to the grid; refresh and load-more reuse the same keyword and page counter. Click
 * handlers cover sharing, buying, expanding the detail view, commission lookup and coupon reports,
 * and most of them read the id from the stored product.
 */
package com.renbezo.shoppingdiary;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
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
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.HomeGoodsInfoNotJingXuan;
import com.renbezo.bean.MapDataBean;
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

public class JingXuanGoodsDetailActivity extends BaseActivity {


    /**
     * Created in processLogic and null before it, which is why dismiss and the commission click
     * check for null.
     */
    private LogoProgressDialog logoDialog;
    /**
     * The coupon-report list dialog, configured in processLogic and shown by the rl_find click.
     */
    private AlertDialog.Builder builder;
    private DialogAdapter adapter;
    @Bind(R.id.tv_title)
    TextView titleTv;

    @Bind(R.id.tv_sales)
    TextView salesTv;

    @Bind(R.id.fenxiang)
    LinearLayout fenxiang;
    @Bind(R.id.dianpu)
    TextView dianpu;
    @Bind(R.id.rl_find)
    RelativeLayout rl_find;
    @Bind(R.id.rl_yongjin)
    RelativeLayout rl_yongjin;

    @Bind(R.id.tv_reason)
    TextView reasonTv;

    @Bind(R.id.rl_coupon)
    RelativeLayout couponRl;
    @Bind(R.id.tv_coupon_title)
    TextView couponTitleTv;

    @Bind(R.id.tv_coupon_price)
    TextView couponPriceTv;

    @Bind(R.id.tv_coupon_data)
    TextView couponDataTv;
    @Bind(R.id.tv_buy_type)
    TextView tv_buy_type;
    @Bind(R.id.tv_price_buy)
    TextView tv_price_buy;
    @Bind(R.id.yugu_income)
    TextView incomeTv; //佣金
    @Bind(R.id.tv_danpin)
    TextView danpinTv;
    @Bind(R.id.tv_price)
    TextView priceTv;  //原价
    @Bind(R.id.wv_detail)
    WebView detailWv;
    @Bind(R.id.iv_expand)
    ImageView expandIv;
    @Bind(R.id.youhui)
    TextView youhui;
    @Bind(R.id.quan_youhui)
    LinearLayout quan_youhui;
    @Bind(R.id.quan_zhi)
    TextView quan_zhi;
    @Bind(R.id.vp_banner)
    Banner banner;

    // 相关推荐
    @Bind(R.id.genxin_lv)
    XRecyclerView mListView;  //相关推荐的列表
    /**
     * The same list instance is handed to shopAdapter, so obt and onRefresh change it in place and
     * then call notifyDataSetChanged.
     */
    private ArrayList<MapDataBean> searchResultNotJingXuanList = new ArrayList<>(); //非精选商品列表
    private ShopNotJingXuanAdapter shopAdapter; //非精选的Adapter
    /**
     * Set by goodOb from the item record and shared by the first search and by paging; it stays
     * null if every candidate field is empty.
     */
    private String keyword;
    /**
     * These four values, together with coupon_share_url, are forwarded as extras to the share
     * screen.
     */
    private String quanprice;
    private String yuanprice;
    private String itemid;
    private String coupon_share_url;
    private String coupon_price;
    private boolean firstLoad = true;
    /**
     * One-based page of the related search: onRefresh resets it to 1 and onLoadMore increments it
     * before requesting.
     */
    private int page = 1;
    private String sort = "";
    private SharedPreferences mSharedPreferences;


    private final DecimalFormat fnum = new DecimalFormat("##0.0");

    private volatile boolean isWebViewLoaded = false;

    /**
     * Read from the intent in processLogic; the click handlers call goods.getGoodsID() directly,
     * so they expect the intent to have carried a product.
     */
    private HomeGoodsInfoJingXuan goods;

    /**
     * Hides the progress dialog only if it exists and is showing, so calling it from several
     * callbacks of the same request is harmless.
     */
    public void dismiss() {
        if (logoDialog != null && logoDialog.isShowing()) {
            logoDialog.dismiss();
        }
    }

    /**
     * Formats sales counted in ten-thousands with at most one decimal: 12345 sold becomes 1.2345
     * and is shown as "1.2" followed by 万.
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    @Override
    protected void findViews() {

    }

    private List<Focus> focusList = new ArrayList<>();//轮播

    /**
     * Report choices in display order; a tapped position plus one is the report type sent to the
     * server.
     */
    private List<String> groupList = new ArrayList<>();//优惠券举报选项
    /**
     * Handles both the commission lookup (type "0") and coupon reports (types 1 to 4). A reply of
     * "举报成功" is silent because a toast was already shown when the option was picked; any other
     * reply text is shown in a dialog.
     */
    private ObserverProgress<JsonBase> ob = new ObserverProgress<JsonBase>() {
        @Override
        protected void error(Throwable e) {
            JingXuanGoodsDetailActivity.this.dismiss();
        }

        @Override
        protected void completed() {
            JingXuanGoodsDetailActivity.this.dismiss();
        }

        @Override
        public void onNext(JsonBase jsonBase) {
            JingXuanGoodsDetailActivity.this.dismiss();
            if ("举报成功".equals(jsonBase.getInfo())) {
                return;
            } else {
                DisplayUtil.showiOSCallBackDialog(JingXuanGoodsDetailActivity.this, "提示", jsonBase.getInfo(), new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog sweetAlertDialog, int which) {

                    }
                });
            }

        }
    };

    /**
     * On an ok reply, shows the reply text as a points message and saves the returned credit under
     * "credit" only when it is non-empty.
     */
    private ObserverProgress<JsonDataResponse<CreditBean>> browsOb = new ObserverProgress<JsonDataResponse<CreditBean>>() {
        @Override
        protected void error(Throwable e) {
            JingXuanGoodsDetailActivity.this.dismiss();
        }

        @Override
        protected void completed() {
            JingXuanGoodsDetailActivity.this.dismiss();
        }

        @Override
        public void onNext(JsonDataResponse<CreditBean> response) {
            JingXuanGoodsDetailActivity.this.dismiss();
            if (response.isOk()) {
                DisplayUtil.showntegral(JingXuanGoodsDetailActivity.this, response.getInfo());
                if (response.getData().getCredit() != null && response.getData().getCredit().length() > 0) {
                    SharedPreferencesUtils.setSharedPreferences("credit", response.getData().getCredit(), JingXuanGoodsDetailActivity.this);
                }
            }
        }
    };

    private AGoodsInfo goodsInfo;
    /**
     * Receives the full item record and drives the rest of the page: title, banner images, shop
     * name and the related-product search.
     */
    private ObserverProgress<JsonDataListResponse<AGoodsInfo>> goodOb = new ObserverProgress<JsonDataListResponse<AGoodsInfo>>() {
        @Override
        public void onNext(JsonDataListResponse<AGoodsInfo> response) {

            // Uses only the first record in the list, so the reply needs at least one element.
            goodsInfo = response.getData().get(0);
            titleTv.setText(goodsInfo.getTitle());

            // Each small image becomes a banner entry, and entries are appended to focusList
            // without clearing it first.
            for (String string : goodsInfo.getSmall_images().getString()) {
                Focus focuse = new Focus();
                focuse.setImages(string);
                focusList.add(focuse);
            }
            banner.addConent(focusList);
            String shopName = goodsInfo.getNick();
            if (shopName != null && !shopName.equals("")) {
                dianpu.setText(goodsInfo.getNick() + "");
            } else {
                dianpu.setText("暂未提供");
            }

            // Keyword priority is leaf category, then category, then shop nick, then the first
            // three characters of the title, then the province and city field; the first non-empty
            // one wins.
            String keyLeafword = goodsInfo.getCat_leaf_name();
            String keyword = goodsInfo.getCat_name();
            String nick = goodsInfo.getNick();
            String title = goodsInfo.getTitle();
            String shoucityName = goodsInfo.getProvcity();
            if (keyLeafword != null && !keyLeafword.equals("")) {
                JingXuanGoodsDetailActivity.this.keyword = keyLeafword;
            } else if (keyword != null && !keyword.equals("")) {
                JingXuanGoodsDetailActivity.this.keyword = keyword;
            } else if (nick != null && !nick.equals("")) {
                JingXuanGoodsDetailActivity.this.keyword = nick;
            } else if (title != null && !title.equals("")) {
                JingXuanGoodsDetailActivity.this.keyword = title.substring(0, 3);
            } else if (shoucityName != null && !shoucityName.equals("")) {
                JingXuanGoodsDetailActivity.this.keyword = shoucityName;
            }
            // Starts the first related search with the current page and sort, and obt receives the
            // results.
            DataUtils.getSearchResult(JingXuanGoodsDetailActivity.this, false, sort, JingXuanGoodsDetailActivity.this.keyword, page, "1", obt);

        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }
    };

    /***
     * 根据keyword搜索的数据
     */
    private ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>> obt = new ObserverProgress<JsonDataResponse<HomeGoodsInfoNotJingXuan>>() {
        @Override
        public void onNext(JsonDataResponse<HomeGoodsInfoNotJingXuan> response) {

            if (response != null) {

                // addAll keeps earlier pages, so load-more accumulates results; only onRefresh
                // clears the list.
                searchResultNotJingXuanList.addAll(response.getData().getMap_data());
                shopAdapter.notifyDataSetChanged();
            }

            mListView.refreshComplete();
        }

        @Override
        protected void error(Throwable e) {
            mListView.setVisibility(View.GONE);
        }

        @Override
        protected void completed() {
            mListView.refreshComplete();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Full screen is requested before super.onCreate runs; the back button and the back key
        // change window flags again when leaving.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);




    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_goods_detail);
    }

    /**
     * Reused for every analytics event and cleared before each one, so each event carries a single
     * key.
     */
    HashMap<String, String> map = new HashMap<String, String>();

    @OnClick({R.id.btn_back, R.id.fenxiang, R.id.rl_expand, R.id.btn_share, R.id.rl_find, R.id.rl_yongjin, R.id.rl_buy})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.btn_back:
                // Layout flags are added to the window just before the screen finishes.
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                finish();
                break;
            case R.id.fenxiang:

                // Reads a boolean flag from the "login" preferences. When it is true, the platform
                // login runs and its success opens the share screen; otherwise LoginActivity1
                // opens with fenxianglogin set. goodsInfo is null until goodOb has run.
                if ((mSharedPreferences.getBoolean("isLogin", false))) {
                    AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
                        @Override
                        public void onSuccess(int i) {

                            Intent intent = new Intent(JingXuanGoodsDetailActivity.this, AFenxiangActivity.class);
                            intent.putExtra("juanprice", quanprice);
                            intent.putExtra("yuanprice", yuanprice);
                            intent.putExtra("price", coupon_price);
                            intent.putExtra("itemid", itemid);
                            intent.putExtra("coupon_share_url", coupon_share_url);
                            intent.putExtra("fenxiang_image", goodsInfo);
                            startActivity(intent);
                        }

                        @Override
                        public void onFailure(int i, String s) {
                            DisplayUtil.showLongToast(JingXuanGoodsDetailActivity.this, "授权失败");

                        }
                    });


                } else {

                    Intent intent1 = new Intent(this, LoginActivity1.class);
                    intent1.putExtra("fenxianglogin", true);
                    startActivity(intent1);
                }

                break;

            case R.id.rl_expand:
                if (firstLoad) {
                    firstLoad = false;
                }

                // Toggles the detail WebView and rotates the arrow to 90 or 0 degrees; the
                // analytics event is logged only on expand.
                int visibility = detailWv.getVisibility();
                if (visibility == View.GONE) {
                    detailWv.setVisibility(View.VISIBLE);
                    expandIv.animate().rotation(90);


                    map.clear();
                    map.put("详情点击展开", goods.getGoodsID());
                    MobclickAgent.onEvent(this, "019", map);
                } else if (visibility == View.VISIBLE) {
                    detailWv.setVisibility(View.GONE);
                    expandIv.animate().rotation(0);

                }

                break;
            case R.id.btn_share:
                // Unlike the fenxiang branch, this checks a string "isLogin" value through
                // SharedPreferencesUtils and must equal "true" exactly.
                String s = SharedPreferencesUtils.getSharedPreferences("isLogin", this);
                if (!"true".equals(s)) {
                    Intent intent = new Intent(this, LoginActivity.class);
                    startActivity(intent);
                    return;
                }

                map.clear();
                map.put("详情页面分享", goods.getGoodsID());
                MobclickAgent.onEvent(this, "018", map);
                DisplayUtil.gotoShareJingXuan(this, goods);

                break;
            case R.id.rl_yongjin:
                // Shows the progress dialog and requests with type "0"; ob closes the dialog when
                // the reply, completion or error arrives.
                if (logoDialog != null) {
                    logoDialog.show();
                }

                map.clear();
                map.put("Num_iid", goods.getGoodsID());
                MobclickAgent.onEvent(this, "003", map);

                DataUtils.getDetail(this, goods.getGoodsID(), "0", ob);

                break;
            case R.id.rl_find:
                // Builder.show creates a new dialog from the builder each time it is called.
                builder.show();
                break;
            case R.id.rl_buy:
                SharedPreferencesUtils.getSharedPreferences("isLogin", this);
                SharedPreferencesUtils.getSharedPreferences("isNEW", this);

                map.clear();
                map.put("去购物", goods.getGoodsID());
                MobclickAgent.onEvent(this, "017", map);
                // Logs the purchase event with the product id, then opens the product's buy page
                // through gotoWebTaoJingXuan.
                DisplayUtil.gotoWebTaoJingXuan(this, goods);

                break;
        }
    }


    @Override
    protected void addListener() {
        // Refresh resets to page 1 and empties the grid before searching again; load-more asks for
        // the next page with the same keyword and sort.
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                searchResultNotJingXuanList.clear();
                shopAdapter.notifyDataSetChanged();
                DataUtils.getSearchResult(JingXuanGoodsDetailActivity.this, false, sort, keyword, page, "1", obt);

            }

            @Override
            public void onLoadMore() {

                page++;
                DataUtils.getSearchResult(JingXuanGoodsDetailActivity.this, false, sort, keyword, page, "1", obt);

            }
        });

    }

    @Override
    protected void processLogic() {
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Two-column grid; nested scrolling is turned off on the list.
        final GridLayoutManager manager = new GridLayoutManager(this, 2);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);


        shopAdapter = new ShopNotJingXuanAdapter(this, searchResultNotJingXuanList, true);
        mListView.setAdapter(shopAdapter);

        logoDialog = new LogoProgressDialog(this);

        builder = new AlertDialog.Builder(this);

        // The order fixes the report codes: tapping "优惠券无法使用" (position 2) sends type "3" and
        // shows the success toast. "取消" (position 3) still sends type "4" but shows no toast,
        // because the toast is limited to which < 3.
        groupList.add("优惠券失效");
        groupList.add("优惠券信息错误");
        groupList.add("优惠券无法使用");
        groupList.add("取消");
        adapter = new DialogAdapter(this, groupList);
        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                HashMap map = new HashMap<String, String>();
                map.put("Num_iid", goods.getGoodsID());
                map.put("position", groupList.get(which));
                MobclickAgent.onEvent(JingXuanGoodsDetailActivity.this, "002", map);


                DataUtils.getDetail(JingXuanGoodsDetailActivity.this, goods.getGoodsID(), (which + 1) + "", ob);
                if (which < 3) {
                    DisplayUtil.showLongToast(JingXuanGoodsDetailActivity.this, "举报成功");
                }

                dialog.dismiss();

            }
        });
        // The returned dialog is not kept; the rl_find click calls builder.show instead.
        builder.create();

        Intent intent = getIntent();
        if (intent != null) {

            // When the extra is missing, goods stays null and none of the views below are filled.
            goods = (HomeGoodsInfoJingXuan) intent.getSerializableExtra("good");


            if (goods != null) {

                itemid = goods.getGoodsID();
                coupon_share_url = goods.getCoupon_share_url();
                quanprice = goods.getQuan_price(); //优惠券面额

                // A missing or zero coupon value hides the coupon block; otherwise both coupon
                // labels show the amount.
                if (quanprice == null || Double.valueOf(quanprice) == 0) {
                    quan_youhui.setVisibility(View.GONE);

                } else {
                    youhui.setText(quanprice + "元优惠卷");
                    quan_zhi.setText(quanprice + "元优惠卷");
                    quan_youhui.setVisibility(View.VISIBLE);
                }

                // Requests the full record now; goodOb fills the banner, title, shop name and
                // related grid later.
                DataUtils.getGoods(this, goods.getGoodsID(), goodOb);

                String reason = goods.getIntroduce();
                // append adds to whatever text the view already holds instead of replacing it.
                if (reason != null) {
                    reasonTv.append(reason);
                } else {
                    reasonTv.setVisibility(View.GONE);
                }
                // Counts of 10000 or more are shown in ten-thousands: "25600" gives 2.56 and shows
                // "2.6万". Smaller counts, and values that fail to parse (including null), show the
                // raw text.
                float saleNum = 0.0f;
                try {
                    saleNum = Float.parseFloat(goods.getSales_num());
                    if (saleNum >= 10000) {

                        String num = fnumData.format(saleNum / 10000);
                        salesTv.setText(num + "万");
                    } else {
                        salesTv.setText(goods.getSales_num()); //销售数量
                    }
                } catch (Exception e) {
                    salesTv.setText(goods.getSales_num()); //销售数量
                }

                couponTitleTv.setVisibility(View.VISIBLE);
                couponRl.setVisibility(View.GONE);
                String quanPrice = goods.getQuan_price();


                // The stored price is the price after the coupon, and it appears on both the
                // coupon row and the buy button.
                coupon_price = goods.getPrice(); //券后价
                couponPriceTv.setText(coupon_price);  //折扣价
                couponDataTv.setText("¥ " + quanPrice);
                tv_price_buy.setText("¥ " + coupon_price);

                yuanprice = goods.getOrg_Price();
                priceTv.setVisibility(View.VISIBLE);
                // setFlags replaces the paint's existing flags, leaving only strike-through on the
                // original price.
                priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                priceTv.setText("¥ " + yuanprice);

                danpinTv.setVisibility(View.GONE);
                tv_buy_type.setText(R.string.quan_buy);


                // Commission is shown only to partners; a partner whose income string is null
                // still sees the commission row, just without the amount.
                String income = Utils.getIncomeString(goods.getCommission());
                boolean isPartner = Utils.isPartner(this);
                if (isPartner) {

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the banner's automatic scrolling once the screen is destroyed.
        if (banner != null) banner.stopScroll();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key forces the window out of full screen before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        }
        return super.onKeyDown(keyCode, event);

    }
}
