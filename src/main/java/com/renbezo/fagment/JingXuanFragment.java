/*
 * Builds a home feed screen: a header view, holding a banner, a marquee, two balance figures, task
 * icons and a grid of image tiles, is inflated once and attached above an XRecyclerView that shows
 * goods in a two-column grid. findViews must run before addListener and processLogic, because both
 * use the views it looks up, and processLogic creates the adapter and spUtils before it calls
 * initData. initData starts three independent requests, and their observers fill the goods list,
 * the global settings and the header images. The shared fields page, endpage and freash decide
 * which page is fetched and whether a goods response replaces or extends the list. Two broadcast
 * receivers, registered in onCreate and unregistered in onDestroy, call onResume so the balance
 * display and partner icons are redrawn from cached preferences.
 */
package com.renbezo.fagment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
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
import com.renbezo.shoppingdiary.TransparentActivity;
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
 * Screen fragment whose layout comes from getContentView; each click target in the header is
 * routed either through the onClick switch below or through its own anonymous listener set in
 * addListener.
 */
public class JingXuanFragment extends BaseFragment {
    private static final String TAG = "JingXuanFragment";

    /**
     * Header banner; it receives the focus list from firstOb, and its scrolling is stopped in
     * onDestroy.
     */
    private Banner banner1;
    private TextView star_gengduo;

    private LinearLayout ll_b1;

    private LinearLayout ll_a1;
    private LinearLayout ll_a2;
    private LinearLayout ll_task;

    private RelativeLayout rl1;
    private RelativeLayout rl2;
    private RelativeLayout rl3;
    private RelativeLayout rl4;
    private RelativeLayout rl5;
    private RelativeLayout rl6;
    private RelativeLayout rl7;
    private RelativeLayout rl8;
    private RelativeLayout rl9;
    private RelativeLayout rl10;

    protected Subscription subscription;
    private View homeView;
    private LogoProgressDialog logo;
    private List<HomeGoodsInfo> xianshiqianggouList = new ArrayList<>();
    private XRecyclerView mGenXinLv;
    private Global global;
    private List<Image> imageList = new ArrayList<>();
    private List<Focus> focusList = new ArrayList<>();
    private RelativeLayout loading;
    private RelativeLayout noNetRl;
    private Button retryBtn;
    private ShouYeImage shouYeImage;
    private List<HomeGoodsInfo> jinRiGenXingoodsList = new ArrayList<>();
    private List<HomeGoodsInfoJingXuan> jinRiGenXingJingXuanoodsList = new ArrayList<>();
    private ShopJingXuanAdapter gengxinAdapter;
    private TextView tv_search;
    /**
     * One-based page number sent with each goods request; onRefresh resets it to 1 and onLoadMore
     * increments it before checking it against endpage.
     */
    private int page = 1;
    /**
     * Last page reported by the server; -1 means unknown. Only goodOb assigns it, and while it
     * stays -1 the check in onLoadMore lets every next page be requested.
     */
    private int endpage = -1;
    private View view;
    private RelativeLayout ms_r_jifen;
    private RelativeLayout rl_price;
    public static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    private ImageView previewImage;
    private ImageView signInImage;
    private ImageView inviteImage;
    private ImageView exchangeImage;
    private ImageView entryImage5;
    private ImageView entryImage6;
    private ImageView entryImage7;
    private ImageView entryImage8;
    private ImageView entryImage9;
    private ImageView entryImage10;
    private TextView tv_price_data;
    private TextView tv_jifen_total;
    /**
     * Copied from the global settings in globarOb; when it equals "true", judgeIsNew and globarOb
     * show the new-user icon and may show the red packet dialog.
     */
    private String isusenewredpackets;
    /**
     * Static, so it is shared by every instance for the life of the process: the balances from the
     * global settings are written to preferences only on the first global response after the
     * process starts.
     */
    private static boolean refesh = true;
    private ImageView iv_new_people;
    private ImageView iv_frends;
    private ImageView iv_sign;
    private ImageView iv_task;
    /**
     * Pixel width of the display, computed in findViews and used to size the header tiles.
     */
    private int screenWidth = 0;
    private View fake_status_bar;


    private ImageView iv_look;
    private ImageView mB1;
    private ImageView mB2;
    private ImageView mB3;
    private ImageView mB4;
    private ImageView mB5;
    private ImageView mB6;
    private ImageView mB7;
    private ImageView mB8;
    private ImageView mB9;
    private ImageView mB10;
    private ImageView iv_head;
    private TextView toastMessage;

    /**
     * Static guard that, together with a persisted preference flag, lets the red packet dialog
     * open at most once per process.
     */
    private static boolean show = true;
    private SimpleMarqueeView smv;
    /**
     * Tracks whether both receivers are registered, so that onCreate does not register them twice
     * and onDestroy does not call unregisterReceiver for a receiver that is not registered, which
     * throws IllegalArgumentException.
     */
    private boolean mReceiverTag = false;
    private SpUtils spUtils;
    private ImageView iv_data;
    private LinearLayout root_layout;
    /**
     * Mode for the next goods response: 1, set by initData, clears the list first; 2, set by
     * onLoadMore, appends to it.
     */
    private int freash = 0;

    /**
     * Handles the "partner" broadcast: the boolean extra "is" shows or hides iv_data, the grid is
     * redrawn, and onResume is called directly to re-read the cached balances and swap the partner
     * icons.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {


            if (intent != null) {
                Boolean boo = intent.getBooleanExtra("is", false);
                if (boo) {
                    iv_data.setVisibility(View.VISIBLE);
                } else {
                    iv_data.setVisibility(View.GONE);
                }
                if(gengxinAdapter!=null)
                gengxinAdapter.notifyDataSetChanged();
                onResume();
            }

        }
    };
    /**
     * Action matched by receiver; registered against the activity in onCreate.
     */
    private final IntentFilter filter = new IntentFilter("partner");
    /**
     * Any broadcast matching newFilter refreshes the header by calling onResume directly, without
     * reading the intent.
     */
    private BroadcastReceiver newReciver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            onResume();
        }
    };
    private final IntentFilter newFilter = new IntentFilter("com.qiesouquan.newpeople");


    /**
     * Layout that BaseFragment inflates for this screen; findViews looks up the non-header views
     * in it.
     */
    @Override
    public int getContentView() {
        return R.layout.gengxinfragment_activity;
    }


    /**
     * Observer for the paged goods shape that carries an endpage value; its results go into
     * jinRiGenXingoodsList.
     */
    ObserverProgress<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>> goodOb = new ObserverProgress<JsonDataResponse<JsonListResponse<HomeGoodsInfo>>>() {

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            // On failure the grid is hidden and the no-network panel with its retry button is
            // shown. refreshComplete stops the pull-to-refresh spinner, and the top bar that
            // onRefresh hid is shown again.
            DisplayUtil.showShortToast(getActivity(), R.string.no_network);
            mGenXinLv.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            mGenXinLv.refreshComplete();
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNext(JsonDataResponse<JsonListResponse<HomeGoodsInfo>> responseBody) {
            // Hidden on any response, including one that is not ok, so the first-load spinner
            // never stays up after a reply.
            loading.setVisibility(View.GONE);
            if (responseBody.isOk()) {

                // The server sends endpage as text. For example, "5" becomes 5, and onLoadMore
                // stops once page reaches 6. A non-numeric value throws NumberFormatException from
                // Integer.parseInt.
                endpage = Integer.parseInt(responseBody.getData().getEndpage());
                // freash 1 means the response is page 1 of a refresh, so old rows are dropped.
                // Otherwise the rows are appended.
                if (1 == freash) {
                    jinRiGenXingoodsList.clear();
                }
                jinRiGenXingoodsList.addAll(responseBody.getData().getLists());
                gengxinAdapter.notifyDataSetChanged();
            }
            // These visibility resets run whether or not isOk passed, so a rejected response still
            // restores the grid and the top bar.
            mGenXinLv.setVisibility(View.VISIBLE);
            noNetRl.setVisibility(View.GONE);
            mGenXinLv.refreshComplete();
            view.setVisibility(View.VISIBLE);
        }
    };


    /**
     * Observer used by initData and onLoadMore. It fills jinRiGenXingJingXuanoodsList, which is
     * the same list object the adapter was built on in processLogic, so the list is mutated in
     * place and never replaced. It has no isOk check.
     */
    ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>> goodObJingXuan = new ObserverProgress<JsonDataResponse<List<HomeGoodsInfoJingXuan>>>() {

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {
            DisplayUtil.showShortToast(getActivity(), R.string.no_network);
            mGenXinLv.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            mGenXinLv.refreshComplete();
            view.setVisibility(View.VISIBLE);
        }

        @Override
        public void onNext(JsonDataResponse<List<HomeGoodsInfoJingXuan>> responseBody) {
            loading.setVisibility(View.GONE);
            // Example: a refresh sets freash to 1, so page 1 replaces everything; a later
            // load-more sets freash to 2, so page 2 is appended after page 1's rows.
            if (1 == freash) {
                jinRiGenXingJingXuanoodsList.clear();
            }
            // addAll throws NullPointerException if getData returns null, so a response without
            // data ends here before the views are reset.
            jinRiGenXingJingXuanoodsList.addAll(responseBody.getData());
            gengxinAdapter.notifyDataSetChanged();
            mGenXinLv.setVisibility(View.VISIBLE);
            noNetRl.setVisibility(View.GONE);
            mGenXinLv.refreshComplete();
            view.setVisibility(View.VISIBLE);
        }
    };
    private ShouYeImage1 shouYeImage1;

    /**
     * Observer for the global settings. Failures are ignored, so the header keeps whatever values
     * it already shows.
     */
    ObserverProgress<JsonDataResponse<FirstGolbar>> globarOb = new ObserverProgress<JsonDataResponse<FirstGolbar>>() {

        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
        }

        @Override
        public void onNext(JsonDataResponse<FirstGolbar> responseBody) {
            global = responseBody.getData().getGlobal();
            if (global != null) {
                isusenewredpackets = global.getIsusenewredpackets();
                // Persists the whole settings object through DataUtils before any view is updated.
                DataUtils.saveUser(getActivity(), global);
                // The marquee is rebuilt only when there is at least one entry; a null or empty
                // list leaves the previous marquee running.
                if (global.getMarquee_content() != null && global.getMarquee_content().size() > 0){
                    showSimpleMarqueeView(global.getMarquee_content());
                }
                // First response in this process only. When logged in, the server balances are
                // written to preferences and read back, with empty values shown as "0.00" and "0".
                // When logged out, zeros are shown and SharedPreferencesUtils.clear is called.
                if (refesh) {
                    if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {

                        SharedPreferencesUtils.setSharedPreferences("redbag", global.getRedpacketbalance(), getActivity());
                        SharedPreferencesUtils.setSharedPreferences("credit", global.getCredit(), getActivity());
                        String redbag = SharedPreferencesUtils.getSharedPreferences("redbag", getActivity());
                        String credit = SharedPreferencesUtils.getSharedPreferences("credit", getActivity());
                        if (redbag != null && redbag.length() > 0) {
                            tv_price_data.setText(redbag);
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

                // The Boolean is unboxed by the if test, so a null from getValue would throw
                // NullPointerException here.
                Boolean isPartner = (Boolean) spUtils.getValue("partner", Boolean.class);
                if (isPartner) {
                    iv_data.setVisibility(View.VISIBLE);
                } else {
                    iv_data.setVisibility(View.GONE);
                }
                // The new-user flow runs only when the server enables it. If judgeIsNew returns
                // false, meaning a logged-in user whose isNEW is "2", the dialog and the icon
                // animation are skipped.
                if ("true".equals(isusenewredpackets)) {
                    boolean b = judgeIsNew();
                    if (!b) {
                        return;
                    }
                    String sp = SharedPreferencesUtils.getSharedPreferences("www.qiesouquan.code.sign", "qiesouquan_red_flag", getActivity());
                    // The dialog opens only when the persisted flag is still empty and the static
                    // show is true. Both are set right after, so it does not come back within this
                    // process or after a restart, as long as the preference survives.
                    if (TextUtils.isEmpty(sp) && show) {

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

                    // Shifts the icon 5 pixels left and back. A duration of 100 ms with repeat
                    // count 5 in REVERSE mode plays six passes, giving a wiggle of about 600 ms.
                    TranslateAnimation animation = new TranslateAnimation(0f, -5f, 0f, 0f);
                    animation.setInterpolator(new OvershootInterpolator());
                    animation.setDuration(100);
                    animation.setRepeatCount(5);
                    animation.setRepeatMode(Animation.REVERSE);
                    iv_new_people.startAnimation(animation);
                } else {
                    iv_new_people.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Sets the new-user icon's visibility and returns whether the new-user flow may go on. It
     * returns false only when isusenewredpackets is "true", isLogin is "true" and isNEW is "2",
     * and in that case it also hides the icon. A flag of "false" hides the icon; any other flag
     * value leaves the visibility unchanged and returns true.
     */
    private boolean judgeIsNew() {
        String sharedPreferences = SharedPreferencesUtils.getSharedPreferences("isLogin", getActivity());
        String isNEW = SharedPreferencesUtils.getSharedPreferences("isNEW", getActivity());
        if ("true".equals(isusenewredpackets)) {
            if ("true".equals(sharedPreferences)) {

                if ("2".equals(isNEW)) {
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
     * Maps the keys "A1".."A10" and "B1".."B10" to header image views. findViews fills it, and
     * firstOb looks views up with "B" plus a 1-based index.
     */
    Map<String, ImageView> abMap = new HashMap<>();

    /**
     * Click targets for rl1..rl10 in onClick; goActivity logs and returns when the one clicked is
     * still null.
     */
    private Image imageA1;
    private Image imageA2;
    private Image imageA3;
    private Image imageA4;
    private Image imageA5;
    private Image imageA6;
    private Image imageA7;
    private Image imageA8;
    private Image imageA9;
    private Image imageA10;

    /**
     * Tile data for the B images, assigned by firstOb from top_view positions 0 to 9; only B1 to
     * B5 are clickable through onClick.
     */
    private Image imageB1;
    private Image imageB2;
    private Image imageB3;
    private Image imageB4;
    private Image imageB5;
    private Image imageB6;
    private Image imageB7;
    private Image imageB8;
    private Image imageB9;
    private Image imageB10;

    /**
     * Observer for the header images. It copies the preview, tile and focus lists into the
     * fragment's lists, feeds the banner, and loads up to ten B tiles. Failures are ignored.
     */
    ObserverProgress<JsonDataResponse<ShouYeImage1>> firstOb = new ObserverProgress<JsonDataResponse<ShouYeImage1>>() {

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }

        @Override
        public void onNext(JsonDataResponse<ShouYeImage1> responseBody) {
            shouYeImage1 = responseBody.getData();
            xianshiqianggouList.clear();
            xianshiqianggouList.addAll(shouYeImage.getTop_yugao());

            imageList.clear();
            imageList.addAll(shouYeImage.getTop_view());
            focusList.clear();
            focusList.addAll(shouYeImage.getTop_focus());

            // A list with more than 17 entries is logged and dropped before the banner or tiles
            // are touched.
            if (imageList.size() > 17) {
                Log.e("JingXuanFragment", "imageList size less than 17!");
                return;
            }
            // Stops once the fragment has no activity, so no Glide load or banner update is
            // attempted on a detached fragment.
            if (null == getActivity()) {
                Log.e("JingXuanFragment", "getActivity is null!");
                return;
            }

            banner1.addConent(focusList, BannerAdapter.Type.Focus);

            // The index i is 1-based to match the "B1".."B10" keys and stops at ten or the list
            // size, whichever is smaller. For example, 7 entries load B1..B7, while
            // imageB8..imageB10 keep their earlier values, which are null on first load.
            for (int i = 1; i <= imageList.size() && i <= 10; i++) {
                int imageListIndex = i - 1;
                initAB(imageListIndex, abMap.get("B" + i));

                switch (i) {
                    case 1:
                        imageB1 = imageList.get(imageListIndex);
                        break;
                    case 2:
                        imageB2 = imageList.get(imageListIndex);
                        break;
                    case 3:
                        imageB3 = imageList.get(imageListIndex);
                        break;
                    case 4:
                        imageB4 = imageList.get(imageListIndex);
                        break;
                    case 5:
                        imageB5 = imageList.get(imageListIndex);
                        break;
                    case 6:
                        imageB6 = imageList.get(imageListIndex);
                        break;
                    case 7:
                        imageB7 = imageList.get(imageListIndex);
                        break;
                    case 8:
                        imageB8 = imageList.get(imageListIndex);
                        break;
                    case 9:
                        imageB9 = imageList.get(imageListIndex);
                        break;
                    case 10:
                        imageB10 = imageList.get(imageListIndex);
                        break;
                }
            }
        }
    };

    /**
     * Loads the image URL at the given position of imageList into the view.
     * DiskCacheStrategy.SOURCE makes Glide cache the downloaded original, not a resized copy.
     */
    public void initAB(int imageListIndex, ImageView imageView) {
        Glide.with(this).load(imageList.get(imageListIndex).getImage())
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);

    }

    /**
     * Sets freash to 1 so the goods response replaces the list, then starts three independent
     * requests whose replies may arrive in any order. page is not reset here, so the retry button
     * asks again for the current page; onRefresh resets page itself before calling this.
     */
    private void initData() {
        freash = 1;
        DataUtils.getEndGoods(getActivity(), "today", "精选", 1, "0", "0", "0", "0", page, goodObJingXuan);
        DataUtils.getGlobar(getActivity(), globarOb);
        DataUtils.getFirstImg(getActivity(), firstOb);

    }

    /**
     * Also called directly by both receivers. It closes any open progress dialog, re-reads the
     * cached balances, and picks the three task icons according to login and partner state.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
        String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
        if ("true".equals(islogin)) {
            String redbag = SharedPreferencesUtils.getSharedPreferences("redbag", getActivity());
            String credit = SharedPreferencesUtils.getSharedPreferences("credit", getActivity());

            if (redbag != null && redbag.length() > 0) {
                tv_price_data.setText(redbag);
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
        // judgeIsNew is called for its effect on the new-user icon; the method ends right after
        // either way.
        boolean b = judgeIsNew();
        if (!b) {
            return;
        }

    }

    /**
     * Creates the progress dialog before any view exists and registers both receivers on the
     * activity, so they keep receiving until onDestroy unregisters them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logo = new LogoProgressDialog(getActivity());
        if (null != getActivity() && !mReceiverTag) {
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
     * Shared click handler for the tiles, the rl entries and the retry button. star_gengduo is
     * also wired here, but its view id has no case, so it falls to default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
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
            case R.id.btn_retry_net:
                initData();
                break;
            case R.id.rl1:
                goActivity(imageA1);
                break;
            case R.id.rl2:
                goActivity(imageA2);
                break;
            case R.id.rl3:
                goActivity(imageA3);
                break;
            case R.id.rl4:
                goActivity(imageA4);
                break;
            case R.id.rl5:
                goActivity(imageA5);
                break;
            case R.id.rl6:
                goActivity(imageA6);
                break;
            case R.id.rl7:
                goActivity(imageA7);
                break;
            case R.id.rl8:
                goActivity(imageA8);
                break;
            case R.id.rl9:
                goActivity(imageA9);
                break;
            case R.id.rl10:
                goActivity(imageA10);
                break;
            default:
                break;
        }
    }

    /**
     * Routes a tile tap by the image's activity string; typename and title are passed on as
     * different arguments depending on the case. A null activity string throws
     * NullPointerException in the String switch, and an unknown value does nothing.
     */
    private void goActivity(final Image image) {
        if (null == image) {
            Log.e("JingXuanFragment", "goActivity image is null!");
            return;
        }

        switch (image.getActivity()) {
            case "zhuantiA":
                //goToZhuantiA
                ShopActivity.newInstance(getActivity(), image.getTypename(), image.getActivity(), image.getTitle());
                break;
            case "com.renbezo.qiesouquan.MyJiFenActivity":
                //goMyJiFen
                String uid = SharedPreferencesUtils.getSharedPreferences("uid", getActivity());
                if (TextUtils.isEmpty(uid)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), MyGoldActicity.class));
                }
                break;
            // Matched on purpose so this value does nothing instead of reaching default.
            case "com.renbezo.qiesouquan.NewMeiriqiandaoActivity":
                break;
            case "trailer":
                startActivity(new Intent(getActivity(), BuyLimitActivity.class));
                break;
            case "zhuanti":
                //goToZhuanti
                SpecialActivity.newInstance(getActivity(), image.getTypename(), image.getActivity(), image.getTitle());
                break;
            case "taobao":
                //goToTaoBao
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        goTaobao(image);
                    }
                });

                break;
            case "urlH5":
                //goToUrlH5
                Intent intent = new Intent(getActivity(), WebTaoActivity.class);
                HomeGoodsInfo good = new HomeGoodsInfo();
                good.setPid(image.getTypename());
                good.setClickurl(image.getTitle());
                good.setUsesdk(false);
                good.setPublicCoupons(new YouHuiPublicCoupons());
                intent.putExtra("good", good);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case "url":
                //goToUrl
                WebActivity.newInstence(getActivity(), image.getTypename(), image.getTitle());
                break;
            default:
                break;
        }
    }

    /**
     * 跳转到淘宝
     *
     * @param image 图片实体
     */
    private void goTaobao(Image image) {
        // typename carries the pid and title the page URL. The pid fills both of the first two
        // taoke parameters, with an empty string for the third, and the page opens with
        // OpenType.Auto and a null extra parameter map.
        String pid = image.getTypename();
        String clickurl = image.getTitle();

        // Turns off synchronous taoke handling in the SDK before the page is shown.
        AlibcTradeSDK.setSyncForTaoke(false);
        AlibcTaokeParams taokeParams;
        AlibcShowParams showParams;
        taokeParams = new AlibcTaokeParams(pid, pid, "");
        showParams = new AlibcShowParams(OpenType.Auto, false);

        AlibcPage alibcPage = new AlibcPage(clickurl);
        AlibcTrade.show(getActivity(), alibcPage,
                showParams, taokeParams, null, new DemoTradeCallback(getActivity()));

    }

    /**
     * Looks up all views. The header is inflated and added to the list only while homeView is
     * null, so a second call does not add a second header. Header views are found through
     * homeView, and the others through the fragment root.
     */
    @Override
    public void findViews() {
        loading = (RelativeLayout) findViewById(R.id.ll_loading);
        loading.setVisibility(View.VISIBLE);
        noNetRl = (RelativeLayout) findViewById(R.id.gengxin_rl_no_network);
        retryBtn = (Button) findViewById(R.id.btn_retry_net);
        tv_search = (TextView) findViewById(R.id.tv_search);
        mGenXinLv = (XRecyclerView) findViewById(R.id.genxin_lv);
        fake_status_bar =  findViewById(R.id.fake_status_bar);
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (null == homeView) {
            homeView = View.inflate(getActivity(), R.layout.viewhome, null);
            homeView.setLayoutParams(params);
            mGenXinLv.addHeaderView(homeView);
        }
        view = findViewById(R.id.v_data);

        smv =(SimpleMarqueeView) homeView.findViewById(R.id.smv);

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


        entryImage5 = (ImageView) homeView.findViewById(R.id.a5);
        entryImage5.setScaleType(ImageView.ScaleType.FIT_XY);
        entryImage6 = (ImageView) homeView.findViewById(R.id.a6);
        entryImage6.setScaleType(ImageView.ScaleType.FIT_XY);
        entryImage7 = (ImageView) homeView.findViewById(R.id.a7);
        entryImage7.setScaleType(ImageView.ScaleType.FIT_XY);
        entryImage8 = (ImageView) homeView.findViewById(R.id.a8);
        entryImage8.setScaleType(ImageView.ScaleType.FIT_XY);
        entryImage9 = (ImageView) homeView.findViewById(R.id.a9);
        entryImage9.setScaleType(ImageView.ScaleType.FIT_XY);
        entryImage10 = (ImageView) homeView.findViewById(R.id.a10);
        entryImage10.setScaleType(ImageView.ScaleType.FIT_XY);

        signInImage = (ImageView) homeView.findViewById(R.id.hf_qd_img);//签到
        signInImage.setScaleType(ImageView.ScaleType.FIT_XY);
        previewImage = (ImageView) homeView.findViewById(R.id.hf_yugao_img);//预告
        previewImage.setScaleType(ImageView.ScaleType.FIT_XY);
        inviteImage = (ImageView) homeView.findViewById(R.id.hf_yaoqing_img);//邀请
        inviteImage.setScaleType(ImageView.ScaleType.FIT_XY);
        exchangeImage = (ImageView) homeView.findViewById(R.id.hf_duihuan_img);//兑换
        exchangeImage.setScaleType(ImageView.ScaleType.FIT_XY);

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

        ll_b1 = (LinearLayout) homeView.findViewById(R.id.ll_b1);

        abMap.put("A1", signInImage);
        abMap.put("A2", previewImage);
        abMap.put("A3", inviteImage);
        abMap.put("A4", exchangeImage);
        abMap.put("A5", entryImage5);
        abMap.put("A6", entryImage6);
        abMap.put("A7", entryImage7);
        abMap.put("A8", entryImage8);
        abMap.put("A9", entryImage9);
        abMap.put("A10", entryImage10);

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

        // Subtracting dip2px of 0 leaves the full display width in pixels; for example, 1080.
        screenWidth = getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(getActivity(), 0);

        // Only lp0 and lp1 are modified below; llay, lp and lp2 are re-applied as fetched. lp0 is
        // assigned several times, and its last values are width screenWidth and height
        // screenWidth/5. For 1080 that is 1080 by 216, and these values are set on all ten A image
        // views, which then share this one params object.
        ViewGroup.LayoutParams lp0 = signInImage.getLayoutParams();
        lp0.height = screenWidth / 5;
        lp0.width = screenWidth / 5;

        ViewGroup.LayoutParams llay = ll_b1.getLayoutParams();
        lp0.height = (int) Math.ceil(screenWidth * 0.34375);
        lp0.width = screenWidth / 2;

        ViewGroup.LayoutParams lp = mB1.getLayoutParams();
        lp0.height = (int) Math.ceil(screenWidth * 0.34375);
        lp0.width = screenWidth / 2;

        ViewGroup.LayoutParams lp2 = mB3.getLayoutParams();
        lp0.height = (screenWidth - DisplayUtil.dip2px(getActivity(), 10)) * 3;
        lp0.width = screenWidth / 3;

        ll_b1.setLayoutParams(llay);

        mB1.setLayoutParams(lp);
        mB2.setLayoutParams(lp);
        mB3.setLayoutParams(lp);
        mB4.setLayoutParams(lp);
        mB5.setLayoutParams(lp);

        mB6.setLayoutParams(lp2);
        mB7.setLayoutParams(lp2);
        mB8.setLayoutParams(lp2);
        mB9.setLayoutParams(lp2);
        mB10.setLayoutParams(lp2);

        // lp1 ends with width screenWidth and height screenWidth/4, or 1080 by 270. The one object
        // is set on all four task icons, so a later change to it would affect all of them.
        ViewGroup.LayoutParams lp1 = iv_frends.getLayoutParams();
        lp1.height = screenWidth / 4;
        lp1.width = screenWidth / 4;

        ViewGroup.LayoutParams liv1 = ll_a1.getLayoutParams();
        lp0.height = screenWidth / 5;
        lp0.width = screenWidth;

        ViewGroup.LayoutParams livtask = ll_task.getLayoutParams();
        lp1.height = screenWidth / 4;
        lp1.width = screenWidth;

        ll_task.setLayoutParams(livtask);

        ll_a1.setLayoutParams(liv1);
        ll_a2.setLayoutParams(liv1);

        signInImage.setLayoutParams(lp0);
        previewImage.setLayoutParams(lp0);
        inviteImage.setLayoutParams(lp0);
        exchangeImage.setLayoutParams(lp0);

        entryImage5.setLayoutParams(lp0);
        entryImage6.setLayoutParams(lp0);
        entryImage7.setLayoutParams(lp0);
        entryImage8.setLayoutParams(lp0);
        entryImage9.setLayoutParams(lp0);
        entryImage10.setLayoutParams(lp0);

        iv_look.setLayoutParams(lp1);
        iv_frends.setLayoutParams(lp1);
        iv_task.setLayoutParams(lp1);
        iv_sign.setLayoutParams(lp1);


        banner1 = (Banner) homeView.findViewById(R.id.vp_banner1);
        // The new-user icon starts hidden until globarOb or judgeIsNew decides to show it.
        iv_new_people = (ImageView) findViewById(R.id.iv_new_people);
        iv_new_people.setVisibility(View.GONE);

        iv_data = (ImageView) findViewById(R.id.iv_data);
        star_gengduo = (TextView) homeView.findViewById(R.id.tv_star_gengduo);

        root_layout = (LinearLayout) findViewById(R.id.root_layout);
        // Purchase toast container; it stays hidden until showToast fades it in.
        root_layout.setVisibility(View.GONE);
        iv_head = (ImageView) findViewById(R.id.iv_head);
        toastMessage = (TextView) findViewById(R.id.toastMessage);
    }

    /**
     * Shows the cached balances when logged in, with "0.00" and "0" for null or empty values, and
     * zeros when logged out.
     */
    private void showNum() {
        String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
        if ("true".equals(islogin)) {
            String redbag = SharedPreferencesUtils.getSharedPreferences("redbag", getActivity());
            String credit = SharedPreferencesUtils.getSharedPreferences("credit", getActivity());

            if (redbag != null && redbag.length() > 0) {
                 tv_price_data.setText(redbag);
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
     * Entry to the new-user reward. When logged in and judgeIsNew allows it, it opens
     * PeopleNewActivity; when judgeIsNew returns false, nothing opens; when logged out, it opens
     * login. A fresh progress dialog replaces the field, and onResume dismisses it if it is
     * showing.
     */
    private void pickRed() {
        logo = new LogoProgressDialog(getActivity());
        String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
        if ("true".equals(islogin)) {
            boolean b = judgeIsNew();
            if (!b) {
                return;
            }
            Intent intent = new Intent(getActivity(),
                    PeopleNewActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(mContext,
                    LoginActivity.class);
            startActivity(intent);
        }


    }

    /**
     * Wires every listener. It dereferences views set in findViews, including view, whose
     * background must not be null.
     */
    @Override
    public void addListener() {
        tv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends an analytics event with id "014" before opening the search screen.
                HashMap<String, String> map = new HashMap<>();
                map.put("搜索页面", "搜索");
                MobclickAgent.onEvent(mContext, "014", map);
                Intent intent = new Intent(mContext, TransparentActivity.class);
                startActivity(intent);
            }
        });
        // The top bar starts fully transparent, and the scroll listener below sets its opacity.
        view.getBackground().setAlpha(0);

        mGenXinLv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // mDistance adds up vertical scroll, clamped at zero. The bar becomes opaque only once
            // the distance exceeds 500 dp. For example, at density 2 the limit is 1000 px, so 1001
            // px gives alpha 255 and scrolling back to 1000 gives alpha 0.
            int mDistance = 0;
            //设置滚动阈值
            int maxDistance = DisplayUtil.dip2px(mContext, 500);

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (mDistance >= 0) {
                    mDistance += dy;
                    if (mDistance < 0) {
                        mDistance = 0;
                    }
                }
                //滚动距离超过阈值时设置为不透明，否则透明
                if (0 < mDistance - maxDistance) {
                    view.getBackground().setAlpha(255); //完全不透明
                } else {
                    view.getBackground().setAlpha(0); //完全透明
                }

            }
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            public void setScrollThreshold(int scrollThreshold) {
            }
        });


        // The icon drawn in onResume matches this target: partners go to MyFrendsActivity and
        // others to TreeActivty, while logged-out users go to login.
        iv_task.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(islogin)) {

                    if (Utils.isPartner(getActivity())) {
                        Intent intent = new Intent(mContext, MyFrendsActivity.class);
                        startActivity(intent);
                    } else {
                        Intent mIntent = new Intent(getActivity(), TreeActivty.class);
                        startActivity(mIntent);
                    }
                } else {
                    loginOnclick(getActivity());

                }


            }


        });
        iv_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().sendBroadcast(new Intent().setAction("www.qiesouquan.myself").putExtra("my", "gomy"));
            }
        });

        // A logged-in partner opens the stored link, after an analytics event "001" that carries
        // it, and only when the link is non-empty. Everyone else sees an info dialog whose button
        // handler does nothing.
        iv_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(islogin)) {
                    if (Utils.isPartner(getActivity())) {
                        String link = (String) spUtils.getValue("link", String.class);

                        HashMap<String, String> map = new HashMap<>();
                        map.put("link", link);
                        MobclickAgent.onEvent(mContext, "001", map);

                        if (link != null&&link.length()>0){
                            WebActivity.newInstence(getActivity(), link, "明细");
                        }
                    } else {

                        DisplayUtil.showiOSCallBackDialog(getActivity(), "提示", "浏览和分享商品有几率送积分哦~", new SweetAlertDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(Dialog dialog, int which) {
                            }
                        });

                    }
                } else {
                    DisplayUtil.showiOSCallBackDialog(getActivity(), "提示", "浏览和分享商品有几率送积分哦~", new SweetAlertDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(Dialog dialog, int which) {
                        }
                    });
                }
            }
        });
        // Partners open CourseActivity, others SuperActivity, and logged-out users go to login,
        // matching the icon chosen in onResume.
        iv_frends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(islogin)) {
                    if (Utils.isPartner(getActivity())) {
                        Intent mIntent = new Intent(mContext, CourseActivity.class);
                        startActivity(mIntent);
                    } else {
                        Intent mIntent = new Intent(mContext, SuperActivity.class);
                        startActivity(mIntent);
                    }
                } else {
                    loginOnclick(getActivity());
                }
            }
        });
        // Opens MyDetaileActivity with the cached balances; the two headers differ only in the
        // final boolean, false here and true for ms_r_jifen.
        rl_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(islogin)) {

                    MyDetaileActivity.newInstance(mContext, SharedPreferencesUtils.getSharedPreferences("redbag", mContext), SharedPreferencesUtils.getSharedPreferences("credit", mContext),false);

                } else {
                    loginOnclick(getActivity());
                }

            }
        });
        ms_r_jifen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String islogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(islogin)) {
                    MyDetaileActivity.newInstance(mContext, SharedPreferencesUtils.getSharedPreferences("redbag", mContext), SharedPreferencesUtils.getSharedPreferences("credit", mContext),true);
                } else {
                    loginOnclick(getActivity());
                }


            }
        });
        // Retry goes through onClick to initData, which asks again for the current page.
        retryBtn.setOnClickListener(this);
        iv_new_people.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickRed();
            }
        });


        iv_data.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), OneShareActivity.class);
                startActivity(intent);

            }
        });
        // Opens the detail screen for the goods of the purchase currently shown, but only when
        // userShops is set and the index is in range.
        root_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (userShops != null && currentShopIndex < userShops.size()) {
                    HomeGoodsInfo detailGoods = userShops.get(currentShopIndex).getHomeGoodsInfo();

                    DisplayUtil.gotoDetail(getActivity(),detailGoods);

                }
            }
        });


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

                // A pull-to-refresh restarts at page 1 and hides the top bar until a response or
                // error shows it again.
                page = 1;
                view.setVisibility(View.GONE);
                initData();

            }

            @Override
            public void onLoadMore() {
                // page is incremented before the check. With endpage 3 and page 3, page becomes 4,
                // which is greater than 3, so loading stops and page stays 4 until a refresh
                // resets it.
                page++;


                if (-1 != endpage && page > endpage) {
                    mGenXinLv.refreshComplete();
                    view.setVisibility(View.VISIBLE);

                    mGenXinLv.noMoreLoading();
                } else {
                    // freash 2 makes goodObJingXuan append this page's rows instead of clearing.
                    freash = 2;
                    DataUtils.getEndGoods(getActivity(), "today", "精选", 1, "0", "0", "0", "0", page, goodObJingXuan);
                }
            }
        });
    }
    /**
     * Purchase records used by the toast and its click handler; while null, handler and click
     * ignore everything.
     */
    List<UserShop> userShops;

    private ObserverProgress<JsonDataResponse<JsonListResponse<UserShop>>> userShopObserver = new ObserverProgress<JsonDataResponse<JsonListResponse<UserShop>>>() {


        @Override
        public void onNext(JsonDataResponse<JsonListResponse<UserShop>> response) {
            if (response.isOk()) {

                response.getData().getLists();

            }

        }

        @Override
        protected void completed() {

        }

        @Override
        protected void error(Throwable e) {

        }
    };

    /**
     * Position in userShops of the purchase shown; each reader checks it against the list size
     * first.
     */
    int currentShopIndex = 0;


    /**
     * Created with no looper argument, so it is bound to the thread that builds the fragment.
     * Messages are dropped when there is no purchase at currentShopIndex.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (userShops == null || currentShopIndex >= userShops.size()) {
                return;
            } else {

                showToast(msg);
            }


        }
    };

    /**
     * Only messages whose what is 1 are shown. The avatar is loaded through the application
     * context, so the Glide request is not tied to this fragment's lifecycle. The timeline is a 1
     * s fade-in, the toast staying visible until 5 s, then a 1 s fade-out and GONE at about 6 s.
     */
    private void showToast(Message msg) {


        if (msg.what == 1) {
            // Clearing first drops a fade still attached from an earlier toast, so the new fade-in
            // starts from the beginning.
            root_layout.clearAnimation();
           Glide.with(getActivity().getApplicationContext()).load(userShops.get(currentShopIndex).getUserImg()).
                   placeholder(R.mipmap.btn_lingqu)
                   .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(iv_head);
            toastMessage.setText(userShops.get(currentShopIndex).getUserName() + " 1s前购买了商品");
            root_layout.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setDuration(1000);
            alphaAnimation.setFillAfter(true);
            root_layout.setAnimation(alphaAnimation);
            //5秒后隐藏view
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    root_layout.clearAnimation();
                    // Visibility is set again so the fade-out runs on a shown view; onAnimationEnd
                    // then hides it for good.
                    root_layout.setVisibility(View.VISIBLE);
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
                    alphaAnimation.setDuration(1000);
                    alphaAnimation.setFillAfter(true);
                    alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            root_layout.clearAnimation();
                            root_layout.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    root_layout.setAnimation(alphaAnimation);

                }
            }, 5 * 1000);


        }

    }

    /**
     * Sets up a two-column grid on the adapter's backing list, creates spUtils, which globarOb
     * reads, before any request is started, shows the cached balances, and then loads data.
     */
    @Override
    public void processLogic() {
        sdf.format(new Date());
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        mGenXinLv.setLayoutManager(manager);
        gengxinAdapter = new ShopJingXuanAdapter(app, jinRiGenXingJingXuanoodsList);
        mGenXinLv.setAdapter(gengxinAdapter);
        spUtils = new SpUtils(getActivity());
        showNum();
        initData();

    }

    /**
     * Reused for each marquee update and cleared at the start, so old lines never mix with new
     * ones.
     */
    private List<String> data = new ArrayList<>();

    /**
     * Copies each entry's content text into data, hands it to a new SimpleMF factory and restarts
     * flipping.
     */
    private void showSimpleMarqueeView(List<StringBean> list) {


        data.clear();
        for (StringBean stringBean: list) {
            data.add(stringBean.getContent());

        }

        SimpleMF<String> marqueeFactory2 = new SimpleMF(mContext);
        marqueeFactory2.setData(data);
        smv.setMarqueeFactory(marqueeFactory2);
        smv.startFlipping();
    }


    /**
     * The parameter shadows the mContext field and is used only to build the login intent.
     */
    public void loginOnclick(Context mContext) {
        Intent intent = new Intent(mContext,
                LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Stops the banner. The receivers are unregistered only while mReceiverTag says they are
     * registered, and any active subscription is released.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        banner1.stopScroll();
        if (null != getActivity() && null != receiver && mReceiverTag) {

            getActivity().unregisterReceiver(receiver);
            getActivity().unregisterReceiver(newReciver);
            mReceiverTag = false;
        }
        if (null != subscription) {
            subscription.unsubscribe();
        }


    }

}
