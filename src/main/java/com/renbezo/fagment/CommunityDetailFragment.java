/*
 * Shows one community feed, either the daily best-seller list or a class/recommended-material
 * list, chosen once in processLogic from the type_name argument. Pull-to-refresh and load-more on
 * the XRecyclerView set the page counter and call initData, which passes the mode into
 * getShoppingList; that picks one of two observers and the matching DataUtils request. Each
 * observer's onNext clears and refills, or appends to, its backing list and notifies the adapter,
 * while errors go to noData or onNetworkFail. The fields page and isRefresh are shared between the
 * request side and the callbacks, so they must be set before each request is sent.
 */
package com.renbezo.fagment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.renbezo.adapter.CommunityClassOrMatterAdapter;
import com.renbezo.adapter.CommunityDailyExplosionsAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.ACommunityClass;
import com.renbezo.bean.ACommunityDaily;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.view.ui.TopWindows.MenuItem;
import com.renbezo.view.ui.TopWindows.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class CommunityDetailFragment extends BaseFragment implements HomeGoodsInfoView {
    private XRecyclerView mListView;
    private CommunityClassOrMatterAdapter communityClassOrMatterAdapter;
    private CommunityDailyExplosionsAdapter communityDailyExplosionsAdapter;
    private TopRightMenu mTopRightMenu;
    private List<MenuItem> menuItems;
    private List<ACommunityDaily> communityDailyExplosionsList = new ArrayList<>();
    private List<ACommunityClass> communityClassOrMatterList = new ArrayList<>();


    private SharedPreferences mSharedPreferences;

    private LogoProgressDialog logo;
    public static int endpage = -1;

    /**
     * Page number sent with the next request: starts at 1, is reset to 1 on refresh, is
     * incremented on load-more, and is stepped back by onNetworkFail when a load-more fails.
     */
    private int page = 1;
    /**
     * Mode of the request in flight: 1 means refresh (replace the list), any other value appends;
     * both observers and onNetworkFail read it.
     */
    private int isRefresh;
    /**
     * Selects which request, observer and adapter are used; processLogic sets it before the first
     * request.
     */
    private boolean isDailyExplosions = true;

    /**
     * Sent with the best-seller request; processLogic replaces the default with the stored int
     * level turned into a string.
     */
    private String level = "1";
    private String typename;


    @Bind(R.id.btn_gotop)
    FloatingActionButton mGoTop;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private static final String TYPE_NAME = "type_name";
    private static final String TYPE = "type";
    private static final String ID = "id";

    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    @Bind(R.id.iv_nodata)
    ImageView iv_nodata;

    /**
     * The stored type name is read in processLogic: "meiribaokuan" or no name chooses the
     * best-seller feed, and any other value chooses the class/material feed.
     */
    public static CommunityDetailFragment newInstance(String typename) {
        Bundle args = new Bundle();
        args.putString(TYPE_NAME, typename);
        CommunityDetailFragment fragment = new CommunityDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Holds only the latest request, since each call to getShoppingList overwrites it; onDestroy
     * unsubscribes whichever is current.
     */
    protected Subscription subscription;
    /**
     * Category code for the class/material request: 2 for "ketang", 1 for "tuijiansucai"; any
     * other name keeps the previous value, which starts at 0.
     */
    private int type;

    /**
     * 网络请求
     *
     * @param context
     * @param isRefresh 1表示 下拉刷新，2表示加载更多
     * @param pageNo
     */
    public void getShoppingList(Context context, int isRefresh, int pageNo) {
        // Stored before the request is sent so the observer can decide, once data arrives, whether
        // to replace or append.
        this.isRefresh = isRefresh;
        if (isDailyExplosions) { // 爆款
            observerDailyExplosions.setContext(context);
            subscription = DataUtils.getCommunityDailyExplosions(context,pageNo,level, observerDailyExplosions);
        } else {
            if ("ketang".equals(typename)) {
                type = 2;
            } else if ("tuijiansucai".equals(typename)) {
                type = 1;
            }
            observerClassOrMatter.setContext(context);
            subscription = DataUtils.getCommunityClassOrMatter(context, type, pageNo, observerClassOrMatter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void findViews() {
        mListView = (XRecyclerView) findViewById(R.id.community_lv);
    }

    @Override
    public void addListener() {
        // A grid with one column, so items lay out as a single vertical list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, and mode 1 makes the response replace the current
                // list.
                page = 1;
                initData(1);
            }

            @Override
            public void onLoadMore() {
                // The next page is requested in append mode; if it fails, onNetworkFail steps page
                // back so the same page is asked for again. Example: page 3 fails, page returns to
                // 2, and the next load-more asks for 3 again.
                page++;
                initData(2);
            }
        });
    }


    @Override
    public int getContentView() {
        return R.layout.community_detail_fragment;
    }

    @Override
    public void processLogic() {
        // Reads the "login" preferences; when no level is stored it defaults to 1, giving the
        // string "1".
        mSharedPreferences = mContext.getSharedPreferences("login", Context.MODE_PRIVATE);
        level = mSharedPreferences.getInt("level", 1) + "";
        Bundle bundle = getArguments();

        logo = new LogoProgressDialog(mContext);
        if (bundle != null) {
            typename = bundle.getString(TYPE_NAME);
        }
        //获取屏幕的高
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // The adapter and isDailyExplosions must be set before initData(1), because
        // getShoppingList and the observers depend on them. A missing type name falls back to the
        // best-seller feed.
        if (typename != null) {
            if ("meiribaokuan".equals(typename)) {
                isDailyExplosions = true;
                communityDailyExplosionsAdapter = new CommunityDailyExplosionsAdapter(getActivity(), communityDailyExplosionsList);
                mListView.setAdapter(communityDailyExplosionsAdapter);
            } else {
                isDailyExplosions = false;
                communityClassOrMatterAdapter = new CommunityClassOrMatterAdapter(getActivity(), communityClassOrMatterList);
                mListView.setAdapter(communityClassOrMatterAdapter);
            }
        } else {
            isDailyExplosions = true;
            communityDailyExplosionsAdapter = new CommunityDailyExplosionsAdapter(getActivity(), communityDailyExplosionsList);
            mListView.setAdapter(communityDailyExplosionsAdapter);
        }
        initData(1);

        mTopRightMenu = new TopRightMenu(getActivity());

    }

    @OnClick(R.id.btn_retry_net)
    public void retry(View v) {
        // Retry uses refresh mode, so the result replaces the list, but page is not reset; the
        // request asks for whatever page is current.
        initData(1);
    }

    /**
     * page 1表示 下拉刷新，2表示加载更多
     *
     * @param page
     */
    private void initData(int page) {
        // The argument is the mode (1 refresh, 2 load more), not a page number; the page requested
        // is always the field this.page.
        getShoppingList(this.mContext, page, this.page);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Both null checks are needed because processLogic creates only one of the two adapters.
        if (communityClassOrMatterAdapter != null) {
            communityClassOrMatterAdapter.notifyDataSetChanged();
        }
        if (communityDailyExplosionsAdapter != null) {
            communityDailyExplosionsAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> list) {

    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> list) {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> mapData) {

    }

    @Override
    public void addSuccess1(List<MapDataBean> mapData) {

    }

    /**
     * Clearing before adding makes a refresh replace the list rather than extend it.
     */
    public void reFreshSuccess3(List<ACommunityDaily> dailyList) {
        communityDailyExplosionsList.clear();
        saveData3(dailyList);
    }

    public void addSuccess3(List<ACommunityDaily> dailyList) {
        saveData3(dailyList);
    }

    public void reFreshSuccess4(List<ACommunityClass> dailyList) {
        communityClassOrMatterList.clear();
        saveData4(dailyList);
    }

    public void addSuccess4(List<ACommunityClass> dailyList) {
        saveData4(dailyList);
    }

    /**
     * onNext shows iv_no_data for page 1 or an empty result just before calling here. This first
     * line hides it again, so the image ends up hidden once a response reaches this method.
     */
    private void saveData3(List<ACommunityDaily> resultGoodLists) {
        iv_no_data.setVisibility(View.GONE);
        communityDailyExplosionsList.addAll(resultGoodLists);
        communityDailyExplosionsAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
    }

    /**
     * Same steps as saveData3, applied to the class/material list and its adapter.
     */
    private void saveData4(List<ACommunityClass> resultGoodLists) {
        iv_no_data.setVisibility(View.GONE);
        communityClassOrMatterList.addAll(resultGoodLists);
        communityClassOrMatterAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(mContext, R.string.no_network);
        mListView.refreshComplete();
        // Only a failed load-more rolls page back, and a failed refresh leaves it unchanged.
        // Example: a load-more for page 4 fails with isRefresh 2, so page returns to 3.
        if (isRefresh != 1 && page > 1) {
            page--;
        }
        // The list stays visible if either backing list still holds items; it is hidden only when
        // both are empty.
        if ((communityClassOrMatterList != null && communityClassOrMatterList.size() > 0) || (communityDailyExplosionsList != null && communityDailyExplosionsList.size() > 0)) {
        } else {
            mListView.setVisibility(View.GONE);
        }
    }


    @Override
    public void goneHead(boolean isScorllState, String text) {
        // Shows the header while not scrolling and hides it while scrolling; the text argument is
        // not used here.
        if (!isScorllState) {
            rl_head.setVisibility(View.VISIBLE);
        } else {
            rl_head.setVisibility(View.GONE);
        }
    }

    @Override
    public void endPage() {
        // Tells the list there are no further pages, which stops load-more.
        mListView.noMoreLoading();
    }

    @Override
    public void completed() {
        // Dismisses the progress dialog only if it exists and is showing, so calling this with
        // nothing showing does nothing.
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    public void noData() {
        iv_no_data.setVisibility(View.VISIBLE);
    }

    /**
     * 网络请求回调接口之爆款
     */
    protected ObserverProgress<JsonDataResponse<List<ACommunityDaily>>> observerDailyExplosions = new ObserverProgress<JsonDataResponse<List<ACommunityDaily>>>() {

        @Override
        protected void completed() {
            CommunityDetailFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            // A NullPointerException is handled as an empty result and shows the no-data image;
            // any other error is treated as a network failure.
            if (e instanceof NullPointerException) {
                CommunityDetailFragment.this.noData();
            } else {
                CommunityDetailFragment.this.onNetworkFail();
            }
        }

        @Override
        public void onNext(JsonDataResponse<List<ACommunityDaily>> JsonDataResponse) {
            // Shows the no-data image for the first page or an empty result; saveData3, reached
            // through either branch below, then hides it again.
            if (page == 1 || JsonDataResponse == null || JsonDataResponse.getData().size() <= 0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }

            // isRefresh was stored when the request was sent: 1 replaces the list, and any other
            // value appends.
            if (isRefresh == 1) {
                reFreshSuccess3(JsonDataResponse.getData());
            } else {
                addSuccess3(JsonDataResponse.getData());
            }
        }
    };

    /**
     * 网络请求回调接口之推荐素材 || 课堂
     */
    protected ObserverProgress<JsonDataResponse<List<ACommunityClass>>> observerClassOrMatter = new ObserverProgress<JsonDataResponse<List<ACommunityClass>>>() {
        @Override
        protected void completed() {
            CommunityDetailFragment.this.completed();
        }

        @Override
        protected void error(Throwable e) {
            // Same split as the best-seller observer: NullPointerException means no data, anything
            // else a network failure.
            if (e instanceof NullPointerException) {
                CommunityDetailFragment.this.noData();
            } else {
                CommunityDetailFragment.this.onNetworkFail();
            }
        }

        @Override
        public void onNext(JsonDataResponse<List<ACommunityClass>> JsonDataResponse) {
            if (page == 1 || JsonDataResponse == null || JsonDataResponse.getData().size() <= 0) {
                iv_no_data.setVisibility(View.VISIBLE);
            }
            // Mirrors the best-seller observer, sending data to reFreshSuccess4 or addSuccess4
            // according to the stored isRefresh.
            if (isRefresh == 1) {
                reFreshSuccess4(JsonDataResponse.getData());
            } else {
                addSuccess4(JsonDataResponse.getData());
            }
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Repeats the onStart refresh for whichever adapter exists.
        if (communityClassOrMatterAdapter != null) {
            communityClassOrMatterAdapter.notifyDataSetChanged();
        }
        if (communityDailyExplosionsAdapter != null) {
            communityDailyExplosionsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        // Unsubscribes the latest request if it is still active, so its observer receives no
        // further events after the fragment is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    public void setBlack() {
    }
}
