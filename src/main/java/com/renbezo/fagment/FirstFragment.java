/*
 * Runs the home screen: a two-column XRecyclerView lists paged goods, with an inflated header
 * holding a banner, ten ad images, a marquee, balance and credit figures and shortcut icons.
 * findViews binds the views, and processLogic depends on them: it wires the adapter to the shared
 * goods list, then calls initData. initData fires three DataUtils requests whose observers fill
 * the goods list, the global settings and the banner and ad slots. Login state, balance and credit
 * live in SharedPreferencesUtils keys (isLogin, redbag, credit), which globarOb writes and
 * onResume and showNum read. Two broadcast receivers, registered in onCreate and removed in
 * onDestroy, call onResume to redraw the header.
 */
package com.renbezo.fagment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.BannerAdapter;
import com.renbezo.adapter.ShopJingXuanAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.BannerBean;
import com.renbezo.bean.CataBean;
import com.renbezo.bean.FirstGolbar;
import com.renbezo.bean.Focus;
import com.renbezo.bean.Global;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.bean.Image;
import com.renbezo.bean.ShouYeImage;
import com.renbezo.bean.ShouYeImage1;
import com.renbezo.bean.StringBean;
import com.renbezo.bean.UserShop;
import com.renbezo.bean.YouHuiPublicCoupons;
import com.renbezo.shoppingdiary.BuyLimitActivity;
import com.renbezo.shoppingdiary.CourseActivity;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.MyDetaileActivity;
import com.renbezo.shoppingdiary.MyFrendsActivity;
import com.renbezo.shoppingdiary.MyGoldActicity;
import com.renbezo.shoppingdiary.OneShareActivity;
import com.renbezo.shoppingdiary.PeopleNewActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShopActivity;
import com.renbezo.shoppingdiary.SpecialActivity;
import com.renbezo.shoppingdiary.SuperActivity;
import com.renbezo.shoppingdiary.TreeActivty;
import com.renbezo.shoppingdiary.WebActivity;
import com.renbezo.shoppingdiary.WebTaoActivity;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.SpUtils;
import com.renbezo.utils.Utils;
import com.renbezo.view.Banner;
import com.renbezo.view.DemoTradeCallback;
import com.renbezo.view.ui.RedDialog;
import com.renbezo.view.ui.SweetAlertDialog;
import com.renbezo.view.ui.marqueen.SimpleMF;
import com.renbezo.view.ui.marqueen.SimpleMarqueeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 首页
 */
public class FirstFragment extends BaseFragment {
    /**
     * Tag used when goActivity logs a null image.
     */
    private final static String TAG = "JingXuanFragment";

    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private ShopJingXuanAdapter gengxinAdapter;                       //精选适配器

    private RelativeLayout noNetRl;                                   //网络提示
    private Button retryBtn;                                          //重试按钮

    private List<HomeGoodsInfo> xianshiqianggouList = new ArrayList<>();    //限时抢购商品

    /**
     * Read by onClick for b1_img to b5_img and passed to goActivity, which only logs when the
     * value is null.
     */
    private Image imageB1;    //广告图1
    private Image imageB2;    //广告图2
    private Image imageB3;    //广告图3
    private Image imageB4;    //广告图4
    private Image imageB5;    //广告图5

    /**
     * Source list for initAB, which loads imageList.get(i).getImage() into a view.
     */
    private List<Image> imageList = new ArrayList<>();     //广告位图片集合
    private List<Focus> focusList = new ArrayList<>();     //焦点图

    /**
     * Filled by firstOb from the cata part of the banner response; initAB1 indexes into it, so an
     * index passed there must be below its size.
     */
    private List<CataBean> imageList1 = new ArrayList<>();   //广告位图片集合
    /**
     * Banner entries from the same response, cleared and refilled on every firstOb result and
     * handed to banner1.
     */
    private List<BannerBean> focusList1 = new ArrayList<>();  //焦点图

    /**
     * This same list instance is given to ShopJingXuanAdapter in processLogic, so goodObJingxuan
     * changes it in place and calls notifyDataSetChanged instead of replacing it.
     */
    private List<HomeGoodsInfoJingXuan> jinRiGenXingoodsList = new ArrayList<>();              //今日更新的商品

    List<UserShop> userShops;

    XRecyclerView mGenXinLv;                            //更新列表
    private Banner banner1;                             //封装的ViewPager
    private RelativeLayout loading;                     //等待加载视图
    private SimpleMarqueeView smv;

    /**
     * Header ad views; findViews also stores them in abMap under the keys B1 to B10 so firstOb can
     * pick them by position.
     */
    ImageView mB1, mB2, mB3, mB4, mB5, mB6, mB7, mB8, mB9, mB10;
    private RelativeLayout rl1, rl2, rl3, rl4, rl5, rl6, rl7, rl8,
            rl9, rl10;
    private ImageView iv_new_people;
    private RelativeLayout rl_price, ms_r_jifen;
    private ImageView iv_data;
    /**
     * Set by firstOb from the first ten cata entries in order; an entry keeps its previous value
     * when the response has fewer items than its slot.
     */
    private CataBean imageB1_1;      //广告1
    private CataBean imageB2_1;      //广告2
    private CataBean imageB3_1;      //广告3
    private CataBean imageB4_1;      //广告4
    private CataBean imageB5_1;      //广告5
    private CataBean imageB6_1;      //广告6
    private CataBean imageB7_1;      //广告7
    private CataBean imageB8_1;      //广告8
    private CataBean imageB9_1;      //广告9
    private CataBean imageB10_1;     //广告10
    private TextView star_gengduo;
    private Global global;
    /**
     * The "true" or "false" flag from the global response; it stays null until globarOb runs, and
     * while null, judgeIsNew changes no visibility.
     */
    private String isusenewredpackets;
    /**
     * One-based page number; refresh and retry reset it to 1 and onLoadMore raises it before
     * requesting.
     */
    private int page = 1;               //请求的页数
    /**
     * -1 means the total is not known, and onLoadMore then skips its end-of-list check.
     */
    private int endpage = -1;             //总页数
    private int screenWidth = 0;
    private TextView tv_price_data;//显示总余额
    private TextView tv_jifen_total;//显示总积分
    /**
     * Created in processLogic; globarOb and the iv_look listener read it, so it has to exist
     * before either runs.
     */
    private SpUtils spUtils;

    /**
     * Unsubscribed in onDestroy when it is not null.
     */
    protected Subscription subscription;
    /**
     * Keeps the register call in onCreate and the unregister call in onDestroy paired, so each
     * receiver is registered at most once per fragment instance.
     */
    private boolean mReceiverTag = false;   //广播接收者标识
    /**
     * Tells goodObJingxuan whether to replace the list (1, set by initData) or append to it (2,
     * set by onLoadMore).
     */
    private int freash = 0;      //	1表示下拉刷新，2表示加载更多
    private LinearLayout ll_a1, ll_a2, ll_task;
    /**
     * Static, so every instance in the process shares it: only the first global response after the
     * class loads writes balance and credit and sets their text; later responses skip that block.
     */
    private static boolean refesh = true;

    private ImageView iv_head, iv_frends, iv_look, iv_sign, iv_task;
    private LogoProgressDialog logo;
    private View homeView;
    /**
     * Lookup from "B" plus a one-based slot number to the header image view; firstOb builds the
     * keys as "B" + i.
     */
    Map<String, ImageView> abMap = new HashMap<>();

    /**
     * Static, so the red-packet dialog opens at most once per process; a preference flag set next
     * to it also keeps it from opening again while that flag stays stored.
     */
    private static boolean show = true;

    /**
     * Receives the "partner" broadcast: the boolean extra "is" shows or hides iv_data, and the
     * adapter is refreshed before the header is redrawn.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getBooleanExtra("is", false)) {
                    iv_data.setVisibility(View.VISIBLE);
                } else {
                    iv_data.setVisibility(View.GONE);
                }
                if (gengxinAdapter != null) {
                    gengxinAdapter.notifyDataSetChanged();
                }
                // Calls onResume directly, not through the lifecycle, to re-read login, balance
                // and credit from preferences and reset the shortcut icons.
                onResume();
            }
        }
    };

    /**
     * Returns false only when the flag is "true", isLogin is "true" and isNEW is "2", and hides
     * the new-user icon in that case; every other path returns true. Example: flag "true", logged
     * in, isNEW "1" shows the icon and returns true; flag "false" hides it and returns true; flag
     * null leaves the icon as it is and returns true.
     */
    private boolean judgeIsNew() {
        String shareDate = SharedPreferencesUtils.getSharedPreferences("isLogin", getActivity());
        String b = SharedPreferencesUtils.getSharedPreferences("isNEW", getActivity());
        if ("true".equals(isusenewredpackets)) {
            if ("true".equals(shareDate)) {
                if ("2".equals(b)) {
                    iv_new_people.setVisibility(View.GONE);
                    return false;
                } else {
                    iv_new_people.setVisibility(View.VISIBLE);
                }
            }
        } else if ("false".equals(isusenewredpackets)) {
            iv_new_people.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Listens for the newpeople action and only redraws the header through onResume.
     */
    private BroadcastReceiver newReciver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onResume();
        }
    };

    /**
     * Shared by the first load, refresh, retry and load-more requests; freash decides whether
     * results replace or extend the list. On error the list is hidden and noNetRl, which holds the
     * retry button, is shown.
     */
    ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>> goodObJingxuan = new ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>>() {
        @Override
        protected void error(Throwable e) {
            DisplayUtil.showShortToast(getActivity(), R.string.no_network);
            mGenXinLv.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            mGenXinLv.refreshComplete();
        }

        @Override
        protected void completed() {
        }

        @Override
        public void onNext(JsonDataResponse<List<HomeGoodsInfoJingXuan>> response) {
            loading.setVisibility(View.GONE);
            // Example: a refresh returning 20 items leaves 20 in the list; a following load-more
            // page of 20 leaves 40.
            if (1 == freash) {
                jinRiGenXingoodsList.clear();
            }
            jinRiGenXingoodsList.addAll(response.getData());
            gengxinAdapter.notifyDataSetChanged();
            mGenXinLv.setVisibility(View.VISIBLE);
            noNetRl.setVisibility(View.GONE);
            // Ends the pull or load indicator on both the success and the error path, so the list
            // never stays stuck in a loading state.
            mGenXinLv.refreshComplete();
        }
    };
    /**
     * Handles the global settings response: stores it, updates the marquee, writes balances once
     * per process, sets partner and new-user visibility, and may open the red-packet dialog.
     * Errors are only logged.
     */
    ObserverProgress<JsonDataResponse<FirstGolbar>> globarOb = new ObserverProgress<JsonDataResponse<FirstGolbar>>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            Log.e("robin", "network error");
        }

        @Override
        public void onNext(JsonDataResponse<FirstGolbar> response) {
            global = response.getData().getGlobal();
            // A null global skips every step below, so the header keeps whatever it showed before.
            if (global != null) {
                isusenewredpackets = global.getIsusenewredpackets();
                DataUtils.saveUser(getActivity(), global);
                // The marquee is rebuilt only for a non-empty list; an empty or missing list
                // leaves the previous one running.
                if (null != global.getMarquee_content() && global.getMarquee_content().size() > 0) {
                    showSimpleMarqueeView(global.getMarquee_content());
                }
                if (refesh) {
                    if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                        // The values are written, then read back, so one empty check covers both a
                        // missing server value and an empty one: example, an empty balance shows
                        // "0.00" and an empty credit "0".
                        SharedPreferencesUtils.setSharedPreferences("redbag",global.getRedpacketbalance(), getActivity());
                        SharedPreferencesUtils.setSharedPreferences("credit",global.getCredit(), getActivity());

                        String price = SharedPreferencesUtils.getSharedPreferences("redbag",getActivity());
                        String credit = SharedPreferencesUtils.getSharedPreferences("credit",getActivity());
                        if (price != null && price.length() > 0) {
                            tv_price_data.setText(price);
                        } else {
                            tv_price_data.setText("0.00");
                        }
                        if (credit != null && credit.length() > 0) {
                            tv_jifen_total.setText(credit);
                        } else {
                            tv_jifen_total.setText("0");
                        }
                    } else {
                        tv_price_data.setText("0.00");
                        tv_jifen_total.setText("0");

                        SharedPreferencesUtils.clear(getActivity());
                    }
                    refesh = false;
                }
                // iv_data follows the partner value held by spUtils; the partner broadcast can
                // later change it through the receiver's extra.
                if ((Boolean) spUtils.getValue("partner", Boolean.class)) {
                    iv_data.setVisibility(View.VISIBLE);
                } else {
                    iv_data.setVisibility(View.GONE);
                }
                if ("true".equals(isusenewredpackets)) {
                    // When judgeIsNew returns false the icon is already hidden, and this return
                    // skips both the dialog and the shake animation.
                    if (!judgeIsNew()) {
                        return;
                    }
                    String code = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign","qiesouquan_red_flag",getActivity());
                    // The dialog opens only when the stored red flag is empty and the static show
                    // is still true; both are then set, so it does not reopen in this process, nor
                    // later while the flag stays stored.
                    if (TextUtils.isEmpty(code) && show) {
                        DisplayUtil.showRedDialog(getActivity(), new RedDialog.CallBack() {
                            @Override
                            public void go() {
                                pickRed();
                            }
                        });
                        SharedPreferencesUtils.setSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_red_flag", "true", getActivity());
                        show = false;
                    }
                    iv_new_people.setVisibility(View.VISIBLE);
                    // 平移动画
                    TranslateAnimation translateAnimation = new TranslateAnimation(0, -5, 0, 0);
                    translateAnimation.setInterpolator(new OvershootInterpolator());
                    translateAnimation.setDuration(100);
                    translateAnimation.setRepeatCount(5);
                    translateAnimation.setRepeatMode(Animation.REVERSE);
                    iv_new_people.startAnimation(translateAnimation);
                } else {
                    iv_new_people.setVisibility(View.GONE);
                }
            }
        }
    };
    private ShouYeImage shouYeImage;
    private ShouYeImage1 shouYeImage1;

    /**
     * Handles the banner and ad-slot response; error and completion do nothing, so the header
     * keeps its previous images when the request fails.
     */
    ObserverProgress<JsonDataResponse<ShouYeImage1>> firstOb = new ObserverProgress<JsonDataResponse<ShouYeImage1>>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        public void onNext(JsonDataResponse<ShouYeImage1> response) {
            shouYeImage1 = response.getData();
            // Cleared before adding, so repeated refreshes replace the banner entries instead of
            // accumulating them.
            focusList1.clear();
            //焦点图
            focusList1.addAll(shouYeImage1.getBanner());
            banner1.addConent(focusList1, BannerAdapter.Type.Focus);
            //具体广告位
            imageList1.clear();
            imageList1.addAll(shouYeImage1.getCata());
            // i runs from 1 so that "B" + i matches the abMap keys and the case labels, while i -
            // 1 is the list index. Example: three cata entries load into B1 to B3 and set
            // imageB1_1 to imageB3_1, leaving the other seven as they were.
            for (int i = 1; i <= imageList1.size(); i++) {
                initAB1(i - 1, abMap.get("B" + i));
                switch (i) {
                    case 1:
                        //广告图1
                        imageB1_1 = imageList1.get(i - 1);
                        break;
                    case 2:
                        imageB2_1 = imageList1.get(i - 1);
                        break;
                    case 3:
                        imageB3_1 = imageList1.get(i - 1);
                        break;
                    case 4:
                        imageB4_1 = imageList1.get(i - 1);
                        break;
                    case 5:
                        imageB5_1 = imageList1.get(i - 1);
                        break;
                    case 6:
                        imageB6_1 = imageList1.get(i - 1);
                        break;
                    case 7:
                        imageB7_1 = imageList1.get(i - 1);
                        break;
                    case 8:
                        imageB8_1 = imageList1.get(i - 1);
                        break;
                    case 9:
                        imageB9_1 = imageList1.get(i - 1);
                        break;
                    case 10:
                        imageB10_1 = imageList1.get(i - 1);
                        break;
                }
            }
        }
    };

    /**
     * 广告位的赋值
     */
    public void initAB(int i, ImageView view) {
        // Loads the image at index i of imageList; DiskCacheStrategy.SOURCE has Glide cache the
        // original downloaded data rather than resized copies.
        Glide.with(mContext)
                .load(imageList.get(i).getImage())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }

    /**
     * Same as initAB, but reads getImg from the cata list; firstOb calls it for every entry, with
     * the matching abMap view.
     */
    public void initAB1(int i, ImageView view) {
        Glide.with(mContext)
                .load(imageList1.get(i).getImg())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(view);
    }

    /**
     * 网络请求获取数据
     */
    private void initData() {
        // Marks the goods request as a replace; the page is not reset here, so callers reset it
        // first, and processLogic relies on its initial value of 1.
        freash = 1;
        // The goods, global and banner requests are issued together, and each observer updates its
        // own part of the screen independently, in whatever order the results arrive.
        DataUtils.getEndGoods(getActivity(), "today", "精选", 1, "0", "0", "0", "0", page, goodObJingxuan);
        DataUtils.getGlobar(getActivity(), globarOb);
        DataUtils.getFirstImg(getActivity(), firstOb);
    }

    //partner广播
    private final IntentFilter filter = new IntentFilter("partner");
    private final IntentFilter newFilter = new IntentFilter("com.qiesouquan.newpeople");

    private ObserverProgress<JsonDataResponse<JsonListResponse<UserShop>>> ob = new ObserverProgress<JsonDataResponse<JsonListResponse<UserShop>>>() {
        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        public void onNext(JsonDataResponse<JsonListResponse<UserShop>> response) {
            if (response.isOk()) {
                response.getData().getLists();
            }
        }
    };

    /**
     * Redraws balance, credit and the three shortcut icons from preferences; the receivers also
     * call it directly. When logged in, a partner gets the link, course and fen icons, and
     * everyone else the scan, invite and task icons. A showing logo dialog, as created by pickRed,
     * is dismissed first.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            String price = SharedPreferencesUtils.getSharedPreferences("redbag",getActivity());
            String credit = SharedPreferencesUtils.getSharedPreferences("credit",getActivity());
            if (price != null && price.length() > 0) {
                tv_price_data.setText(price);
            } else {
                tv_price_data.setText("0.00");
            }

            if (credit != null && credit.length() > 0) {
                tv_jifen_total.setText(credit);
            } else {
                tv_jifen_total.setText("0");
            }
            if (Utils.isPartner(getActivity())) {
                iv_look.setImageResource(R.mipmap.bg_home_link);
                iv_frends.setImageResource(R.mipmap.bg_home_course);
                iv_task.setImageResource(R.mipmap.bg_home_fen);
            } else {
                iv_look.setImageResource(R.mipmap.bg_home_scan);
                iv_frends.setImageResource(R.mipmap.bg_home_invite);
                iv_task.setImageResource(R.mipmap.bg_home_task);
            }
        } else {
            tv_jifen_total.setText("0");
            tv_price_data.setText("0.00");
            iv_look.setImageResource(R.mipmap.bg_home_scan);
            iv_frends.setImageResource(R.mipmap.bg_home_invite);
            iv_task.setImageResource(R.mipmap.bg_home_task);
        }
        // Called for its effect on iv_new_people visibility; the return value ends the method
        // either way.
        if (!judgeIsNew()){
            return;
        }
    }

    /**
     * Creates the logo dialog and registers both receivers on the host activity, once, guarded by
     * mReceiverTag.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logo = new LogoProgressDialog(getActivity());
        if (getActivity() != null && !mReceiverTag) {
            getActivity().registerReceiver(receiver, filter);
            getActivity().registerReceiver(newReciver, newFilter);
            mReceiverTag = true;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The retry button resets to page 1 and reruns all three requests. b1_img to b5_img open the
     * target stored in imageB1 to imageB5, and any other id, such as the rl containers, reaches
     * default.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retry_net:
                page = 1;
                initData();
                break;

            case R.id.tv_star_gengduo:
                break;
            /**
             * 广告位
             */
            case R.id.b1_img:
                goActivity(imageB1);
                break;
            case R.id.b2_img:
                goActivity(imageB2);
                break;
            case R.id.b3_img:
                goActivity(imageB3);
                break;
            case R.id.b4_img:
                goActivity(imageB4);
                break;
            case R.id.b5_img:
                goActivity(imageB5);
                break;
            default:
                break;
        }
    }

    /**
     * Picks the target by the image's activity string: a Taobao page, a web page, credits, two
     * topic screens, an H5 goods page or the limited-time list. Values with no case, and the
     * sign-in value, do nothing.
     */
    private void goActivity(final Image image) {
        if (image != null) {
            switch (image.getActivity()) {
                case "taobao":
                    // goTaobao is posted to a new Handler, so it runs on a later pass of the
                    // current thread's looper instead of inside the click.
                    new Handler().post(new Runnable() {
                        @Override
                        public void run() {
                            goTaobao(image);
                        }
                    });
                    break;
                case "url":    //普通H5
                    // typename carries the address and title the page title, the same
                    // link-then-title order iv_look uses with WebActivity.
                    WebActivity.newInstence(getActivity(), image.getTypename(), image.getTitle());
                    break;
                case "com.renbezo.qiesouquan.MyJiFenActivity":
                    // An empty stored uid is treated as logged out, so the login screen opens
                    // instead of the credits screen.
                    if (TextUtils.isEmpty(SharedPreferencesUtils.getSharedPreferences("uid",getActivity()))) {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    } else {
                        startActivity(new Intent(getActivity(), MyGoldActicity.class));
                    }
                    break;
                case "zhuantiA":
                    ShopActivity.newInstance(getActivity(), image.getTypename(), image.getActivity(), image.getTitle());
                    break;
                case "zhuanti":
                    SpecialActivity.newInstance(getActivity(), image.getTypename(), image.getActivity(), image.getTitle());
                    break;
                case "urlH5":
                    // Builds a goods record from the image: pid from typename, clickurl from
                    // title, usesdk false and an empty coupon object; it is passed as the "good"
                    // extra with FLAG_ACTIVITY_NEW_TASK.
                    Intent intent = new Intent(getActivity(), WebTaoActivity.class);
                    HomeGoodsInfo info = new HomeGoodsInfo();
                    info.setPid(image.getTypename());
                    info.setClickurl(image.getTitle());
                    info.setUsesdk(false);
                    info.setPublicCoupons(new YouHuiPublicCoupons());
                    intent.putExtra("good", info);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    break;
                case "trailer":
                    startActivity(new Intent(getActivity(), BuyLimitActivity.class));
                    break;
                case "com.renbezo.qiesouquan.NewMeiriqiandaoActivity":
                    break;
            }
        } else {
            Log.e(TAG, "goActivity image is null!");
        }
    }

    /**
     * Opens the image's target through the Alibc trade SDK: typename is used for both of the first
     * two taoke parameters, with an empty third, and title names the page. Taoke sync is switched
     * off before show, and DemoTradeCallback receives the result.
     */
    private void goTaobao(Image image) {
        String urlOrTaoCode = image.getTypename();
        String tile = image.getTitle();
        AlibcTradeSDK.setSyncForTaoke(false);
        AlibcTaokeParams taokeParams = new AlibcTaokeParams(urlOrTaoCode, urlOrTaoCode, "");
        AlibcShowParams showParams = new AlibcShowParams(OpenType.Auto, false);
        AlibcPage page = new AlibcPage(tile);
        AlibcTrade.show(getActivity(), page, showParams, taokeParams, null, new DemoTradeCallback(getActivity()));
    }

    /**
     * The header is inflated and added to the list only while homeView is null, so calling this
     * again does not add a second header. Header views are looked up in homeView, and
     * iv_new_people, iv_data and iv_head in the fragment layout.
     */
    @Override
    public void findViews() {
        loading = (RelativeLayout) findViewById(R.id.ll_loading);
        loading.setVisibility(View.VISIBLE);
        noNetRl = (RelativeLayout) findViewById(R.id.gengxin_rl_no_network);
        retryBtn = (Button) findViewById(R.id.btn_retry_net);
        mGenXinLv = (XRecyclerView) findViewById(R.id.genxin_lv);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.WRAP_CONTENT);

        if (homeView == null) {
            homeView = View.inflate(getActivity(), R.layout.viewhome, null);
            homeView.setLayoutParams(param);
            mGenXinLv.addHeaderView(homeView);
        }
        smv = (SimpleMarqueeView) homeView.findViewById(R.id.smv);
        rl_price = (RelativeLayout) homeView.findViewById(R.id.rl_price);
        ms_r_jifen = (RelativeLayout) homeView.findViewById(R.id.ms_r_jifen);
        tv_price_data = (TextView) homeView.findViewById(R.id.tv_price_data);
        tv_jifen_total = (TextView) homeView.findViewById(R.id.tv_jifen_total);
        iv_frends = (ImageView) homeView.findViewById(R.id.iv_frends);
        iv_look = (ImageView) homeView.findViewById(R.id.iv_look);
        iv_task = (ImageView) homeView.findViewById(R.id.iv_task);
        iv_sign = (ImageView) homeView.findViewById(R.id.iv_sign);
        ll_a1 = (LinearLayout) homeView.findViewById(R.id.ll_a1);
        ll_a2 = (LinearLayout) homeView.findViewById(R.id.ll_a2);
        ll_task = (LinearLayout) homeView.findViewById(R.id.ll_task);
        rl1 = (RelativeLayout) homeView.findViewById(R.id.rl1);
        rl2 = (RelativeLayout) homeView.findViewById(R.id.rl2);
        rl3 = (RelativeLayout) homeView.findViewById(R.id.rl3);
        rl4 = (RelativeLayout) homeView.findViewById(R.id.rl4);
        rl5 = (RelativeLayout) homeView.findViewById(R.id.rl5);
        rl6 = (RelativeLayout) homeView.findViewById(R.id.rl6);
        rl7 = (RelativeLayout) homeView.findViewById(R.id.rl7);
        rl8 = (RelativeLayout) homeView.findViewById(R.id.rl8);
        rl9 = (RelativeLayout) homeView.findViewById(R.id.rl9);
        rl10 = (RelativeLayout) homeView.findViewById(R.id.rl10);

        mB1 = (ImageView) homeView.findViewById(R.id.b1_img);
        mB2 = (ImageView) homeView.findViewById(R.id.b2_img);
        mB3 = (ImageView) homeView.findViewById(R.id.b3_img);
        mB4 = (ImageView) homeView.findViewById(R.id.b4_img);
        mB5 = (ImageView) homeView.findViewById(R.id.b5_img);
        mB6 = (ImageView) homeView.findViewById(R.id.b6_img);
        mB7 = (ImageView) homeView.findViewById(R.id.b7_img);
        mB8 = (ImageView) homeView.findViewById(R.id.b8_img);
        mB9 = (ImageView) homeView.findViewById(R.id.b9_img);
        mB10 = (ImageView) homeView.findViewById(R.id.b10_img);
        abMap.put("B1", mB1);
        abMap.put("B2", mB2);
        abMap.put("B3", mB3);
        abMap.put("B4", mB4);
        abMap.put("B5", mB5);
        abMap.put("B6", mB6);
        abMap.put("B7", mB7);
        abMap.put("B8", mB8);
        abMap.put("B9", mB9);
        abMap.put("B10", mB10);
        // Full screen width in pixels, which the ad sizes below are derived from.
        screenWidth = getResources().getDisplayMetrics().widthPixels
                - DisplayUtil.dip2px(getActivity(), 0);
        // 广告图宽
        ViewGroup.LayoutParams ad1 = mB1.getLayoutParams();
        // 高
         ad1.height = (int)Math.ceil((double)screenWidth * 275 / 800);
        ad1.width = screenWidth / 2;
        ViewGroup.LayoutParams as = mB3.getLayoutParams();
        // Three-across sizing for mB6 to mB10: with a width of 1080, and dip2px of 10 returning
        // 30, the height is (1080 - 30) / 3 = 350 and the width 360.
        as.height = (screenWidth - DisplayUtil.dip2px(getActivity(), 10)) / 3;
        as.width = screenWidth / 3;
        mB1.setLayoutParams(ad1);
        mB2.setLayoutParams(ad1);
        mB3.setLayoutParams(ad1);
        mB4.setLayoutParams(ad1);
        mB5.setLayoutParams(ad1);
        mB6.setLayoutParams(as);
        mB7.setLayoutParams(as);
        mB8.setLayoutParams(as);
        mB9.setLayoutParams(as);
        mB10.setLayoutParams(as);
        ViewGroup.LayoutParams as1 = iv_frends.getLayoutParams();
        as1.height = screenWidth / 4;
        as1.width = screenWidth / 4;
        ViewGroup.LayoutParams as2 = ll_task.getLayoutParams();
        // as1 is written a second time here, so the four shortcut icons end with height
        // screenWidth / 4 and width screenWidth, for example 270 by 1080; ll_task gets its own
        // params back unchanged.
        as1.height = screenWidth / 4;
        as1.width = screenWidth;
        ll_task.setLayoutParams(as2);
        iv_look.setLayoutParams(as1);
        iv_frends.setLayoutParams(as1);
        iv_task.setLayoutParams(as1);
        iv_sign.setLayoutParams(as1);
        banner1 = (Banner) homeView.findViewById(R.id.vp_banner1);
        iv_new_people = (ImageView) findViewById(R.id.iv_new_people);
        // Hidden until globarOb decides whether the new-user offer applies.
        iv_new_people.setVisibility(View.GONE);
        iv_data = (ImageView) findViewById(R.id.iv_data);
        star_gengduo = (TextView) homeView.findViewById(R.id.tv_star_gengduo);
        iv_head = (ImageView) findViewById(R.id.iv_head);
    }

    /**
     * Shows the stored balance and credit, or "0.00" and "0" when logged out or the value is
     * empty; processLogic calls it so the header has values before any response arrives.
     */
    private void showNum() {
        if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
            String price = SharedPreferencesUtils.getSharedPreferences("redbag",getActivity());

            String credit = SharedPreferencesUtils.getSharedPreferences("credit", getActivity());

            if (price != null && price.length() > 0) {
                tv_price_data.setText(price);
            } else {
                tv_price_data.setText("0.00");
            }

            if (credit != null && credit.length() > 0) {
                tv_jifen_total.setText(credit);
            } else {
                tv_jifen_total.setText("0");
            }
        } else {
            tv_jifen_total.setText("0");
            tv_price_data.setText("0.00");
        }
    }

    /**
     * Logged-in users reach PeopleNewActivity only when judgeIsNew returns true; logged-out users
     * go to login. The new logo replaces the field, so the next onResume dismisses this one if it
     * is showing.
     */
    private void pickRed() {
        logo = new LogoProgressDialog(getActivity());
        String a = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
        if ("true".equals(a)) {
            if (judgeIsNew()) {
                startActivity(new Intent(getActivity(), PeopleNewActivity.class));
            }
        } else {
            startActivity(new Intent(mContext, LoginActivity.class));
        }
    }

    /**
     * Attaches the header listeners. Most check isLogin first and send logged-out users to
     * loginOnclick; partner status then picks the screen.
     */
    @Override
    public void addListener() {
        // Partners open MyFrendsActivity; other logged-in users open TreeActivty.
        iv_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareDate = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(shareDate)) {
                    if (Utils.isPartner(getActivity())) {
                        Intent intent = new Intent(mContext, MyFrendsActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(getActivity(), TreeActivty.class);
                        startActivity(intent);
                    }
                } else {
                    loginOnclick(getActivity());
                }
            }
        });

        iv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a broadcast with the myself action and the extra "my" set to "gomy"; no
                // login check is made.
                getActivity().sendBroadcast(new Intent().setAction("www.qiesouquan.myself").putExtra("my", "gomy"));
            }
        });

        // For a logged-in partner, the stored link is logged as MobclickAgent event "001" and
        // opened in WebActivity only when it is non-empty. Every other user sees a tip dialog
        // whose click handler does nothing.
        iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareData = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(shareData)) {

                    if (Utils.isPartner(getActivity())) {
                        String maing = (String) spUtils.getValue("link", String.class);
                        HashMap<String, String> m = new HashMap<String, String>();
                        m.put("link", maing);
                        MobclickAgent.onEvent(mContext, "001", m);

                        if (maing != null && maing.length() > 0) {
                            WebActivity.newInstence(getActivity(), maing, "明细");
                        }
                    } else {
                        DisplayUtil.showiOSCallBackDialog(getActivity(), "提示", "浏览和分享商品有几率送积分哦~",
                                new SweetAlertDialog.OnDialogClickListener() {
                                    @Override
                                    public void onClick(Dialog dialog, int which) {
                                    }
                                });
                    }
                } else {
                    DisplayUtil.showiOSCallBackDialog(getActivity(), "提示", "浏览和分享商品有几率送积分哦~",
                            new SweetAlertDialog.OnDialogClickListener() {
                                @Override
                                public void onClick(Dialog dialog, int which) {
                                }
                            });
                }
            }
        });

        iv_frends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String shareD = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(shareD)) {
                    if (Utils.isPartner(getActivity())) {
                        // Partners open CourseActivity; other logged-in users open SuperActivity.
                        Intent intent = new Intent(mContext, CourseActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SuperActivity.class);
                        startActivity(intent);
                    }
                } else {
                    loginOnclick(getActivity());
                }
            }
        });

        // Opens the detail screen with the stored balance and credit; this listener passes false
        // and the ms_r_jifen one passes true, which is their only difference.
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String m = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(m)) {
                    MyDetaileActivity.newInstance(mContext,
                            SharedPreferencesUtils.getSharedPreferences("redbag", mContext),
                            SharedPreferencesUtils.getSharedPreferences("credit", mContext), false);
                } else {
                    loginOnclick(getActivity());
                }
            }
        });

        ms_r_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String m = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(m)) {
                    MyDetaileActivity.newInstance(mContext,
                            SharedPreferencesUtils.getSharedPreferences("redbag", mContext),
                            SharedPreferencesUtils.getSharedPreferences("credit", mContext), true);
                } else {
                    loginOnclick(getActivity());
                }
            }
        });

        // The retry button goes through onClick, which resets the page and reloads.
        retryBtn.setOnClickListener(this);

        iv_new_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pickRed();
            }
        });

        iv_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), OneShareActivity.class));
            }
        });

        //点大图
        rl1.setOnClickListener(this);
        rl2.setOnClickListener(this);
        rl3.setOnClickListener(this);
        rl4.setOnClickListener(this);
        rl5.setOnClickListener(this);
        rl6.setOnClickListener(this);
        rl7.setOnClickListener(this);
        rl8.setOnClickListener(this);
        rl9.setOnClickListener(this);
        rl10.setOnClickListener(this);

        mB1.setOnClickListener(this);
        mB2.setOnClickListener(this);
        mB3.setOnClickListener(this);
        mB4.setOnClickListener(this);
        mB5.setOnClickListener(this);
        star_gengduo.setOnClickListener(this);

        mGenXinLv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh reloads page 1 along with the global and banner data.
                page = 1;
                initData();
            }

            @Override
            public void onLoadMore() {
                // The page rises before the check. Example: with endpage 3 and page 3, page
                // becomes 4 > 3, so loading stops and page stays 4 until a refresh resets it.
                page++;
                if (endpage != -1 && page > endpage) {
                    mGenXinLv.refreshComplete();
                    mGenXinLv.noMoreLoading();
                } else {
                    // Marks this result to be appended, then requests only the goods list for the
                    // new page.
                    freash = 2;
                    DataUtils.getEndGoods(getActivity(), "today", "精选", 1, "0", "0", "0", "0", page, goodObJingxuan);
                }
            }
        });

    }

    @Override
    public int getContentView() {
        return R.layout.fragment_first;
    }

    /**
     * Requires findViews to have run, since it uses mGenXinLv. It sets the two-column grid, binds
     * the adapter to the shared goods list, creates spUtils before any response can read it, shows
     * the stored figures, then starts the requests.
     */
    @Override
    public void processLogic() {
        sdf.format(new Date());
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 2);
        mGenXinLv.setLayoutManager(mLayoutManager);
        gengxinAdapter = new ShopJingXuanAdapter(app, jinRiGenXingoodsList);
        mGenXinLv.setAdapter(gengxinAdapter);
        spUtils = new SpUtils(getActivity());
        showNum();
        initData();
    }

    private List<String> data = new ArrayList<>();

    /**
     * Copies each entry's content into the reused data list and starts a fresh SimpleMF factory on
     * smv, so each call replaces the marquee text.
     */
    private void showSimpleMarqueeView(List<StringBean> list) {
        data.clear();
        for (StringBean t : list) {
            data.add(t.getContent());
        }
        SimpleMF<String> marqueeFactory1 = new SimpleMF<>(mContext);
        marqueeFactory1.setData(data);
        smv.setMarqueeFactory(marqueeFactory1);
        smv.startFlipping();
    }

    /**
     * 跳转到登录页
     *
     * @param context
     */
    public void loginOnclick(Context context) {
        startActivity(new Intent(context, LoginActivity.class));
    }

    int currentIndex = 0;

    /**
     * Stops the banner scrolling. Both receivers are unregistered together only while mReceiverTag
     * is set, matching their paired registration in onCreate, and the tag is cleared afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        banner1.stopScroll();

        if (getActivity() != null && receiver != null && mReceiverTag) {
            getActivity().unregisterReceiver(receiver);
            getActivity().unregisterReceiver(newReciver);
            mReceiverTag = false;
        }

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

}
