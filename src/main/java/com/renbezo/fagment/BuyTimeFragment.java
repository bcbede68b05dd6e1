/*
 * Shows a paged list of goods for a time value, and optionally an id, passed in through arguments,
 * using an XRecyclerView with pull-to-refresh and load-more. Requests go through getShoppingList,
 * which records the load type in isRefresh and hands the shared observer to
 * DataUtils.getTimeGoods. The observer's onNext then sends results to reFreshSuccess to replace or
 * addSuccess to append, errors to onNetworkFail and completion to completed. processLogic must run
 * before any load, because it reads the arguments, creates the adapter and sends the first
 * request. A floating button scrolls back to the top once the list has moved more than one screen
 * height.
 */
package com.renbezo.fagment;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.renbezo.adapter.SpecialAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.ui.TopWindows.MenuItem;
import com.renbezo.view.ui.TopWindows.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class BuyTimeFragment extends BaseFragment implements HomeGoodsInfoView {
    /**
     * Argument keys written by newInstance and read back in processLogic.
     */
    private static final String TIME = "time";
    private static final String ID = "id";
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.hot_rl_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.btn_gotop)
    FloatingActionButton mGoTop;
    @Bind(R.id.iv_nodata)
    ImageView iv_nodata;
    @Bind(R.id.ll_type)
    LinearLayout ll_type;

    protected Subscription subscription;

    /**
     * This form stores no id, so processLogic reads id as null.
     */
    public static BuyTimeFragment newInstance(String time) {
        Bundle args = new Bundle();
        args.putString(TIME, time);
        BuyTimeFragment fragment = new BuyTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    public static BuyTimeFragment newInstance(String time,String id) {
        Bundle args = new Bundle();
        args.putString(TIME, time);
        args.putString(ID, id);
        BuyTimeFragment fragment = new BuyTimeFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * isRefresh is stored before the request because the observer reads it on delivery to choose
     * between replacing and appending. When endpage is known (not -1) and page is past it, no
     * request is sent and the list is told there is no more data; for example endpage 3 and page 4
     * stop here.
     */
    public void getShoppingList(Context context, int isRefresh, int state_flag, int page) {
        this.isRefresh = isRefresh;
        if (endpage != -1 && page > endpage) {
            endPage();
            return;
        }
        observer.setContext(context);
        // Only the latest subscription is kept; onDestroy unsubscribes it.
        subscription = DataUtils.getTimeGoods( context,time,id,page,
                observer);
    }

    private SpecialAdapter hotAdapter;
    private List<HomeGoodsInfo> hotsalegoodslist = new ArrayList<HomeGoodsInfo>();

    private int page = 1;

    /**
     * Sort code: 1 to 4 from the menu positions, 5 from the sale label.
     */
    private int sort = 1;

    private String id;

    private String time;
    /**
     * Static, so one value is shared by every instance of this fragment; -1 means no last page is
     * known.
     */
    public static int endpage = -1;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void findViews() {
        // Starts the back-to-top button hidden without animation.
        mGoTop.hide(false);
    }

    @Override
    public int getContentView() {
        return R.layout.hotfragment_activity;
    }

    @Override
    public void addListener() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(mLayoutManager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData(1);
            }

            @Override
            public void onLoadMore() {
                // page is advanced before loading so the request asks for the next page;
                // onNetworkFail rolls it back on failure.
                page++;
                initData(2);
            }
        });
    }

    @Override
    public void processLogic() {
        ll_top.setVisibility(View.GONE);
        ll_type.setVisibility(View.GONE);
        Bundle bundle = getArguments();
        // Without arguments, time and id stay null.
        if (bundle != null) {
            time = bundle.getString(TIME);
            id = bundle.getString(ID);
        }

        // Screen height in pixels, the scroll distance after which the back-to-top button shows.
        final int height = getResources().getDisplayMetrics().heightPixels;
        hotAdapter = new SpecialAdapter(mContext.getApplicationContext(), hotsalegoodslist);
        mListView.setAdapter(hotAdapter);
        loading.setVisibility(View.VISIBLE);


        mGoTop.attachToRecyclerView(mListView, new ScrollDirectionListener() {
            @Override
            public void onScrollDown() {
            }

            @Override
            public void onScrollUp() {
            }
        }, new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                RecyclerView.LayoutManager layoutManager = mListView.getLayoutManager();
                View mView = mListView.getChildAt(0);
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    // Estimates the scrolled distance as the rows up to and including the first
                    // visible one, times that row's height, minus the row's bottom edge. With
                    // 300px rows, first visible position 9 and a bottom edge at 100 this gives
                    // 10*300-100 = 2900, which exceeds a 1920px screen and shows the button. The
                    // estimate assumes rows of equal height.
                    if (((linearManager.findFirstVisibleItemPosition() + 1) * mView.getHeight()) - linearManager.getDecoratedBottom(mView) > height) {
                        mGoTop.show();
                    } else {
                        mGoTop.hide();
                    }
                }
            }
        });
        mGoTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListView.scrollToPosition(0);
            }
        });
        // The first load is sent before the menu is built; results arrive later through the
        // observer.
        initData(1);


        mTopRightMenu = new TopRightMenu(getActivity());

        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("综合排序"));
        menuItems.add(new MenuItem("价格从低到高"));
        menuItems.add(new MenuItem("价格从高到低"));
        menuItems.add(new MenuItem("最新时间"));

        mTopRightMenu
                .setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                .showIcon(false)     //显示菜单图标
                .dimBackground(false)      //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //动画样式
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        tv_all.setText(menuItems.get(position).getText());
                        tv_all.setTextColor(getResources().getColor(R.color.main_color));
                        tv_sale.setTextColor(getResources().getColor(R.color.black));
                        // Menu positions 0 to 3 become sort codes 1 to 4.
                        sort = position + 1;
                        sortUpdata();
                    }
                });
    }

    @OnClick(R.id.tv_sale)
    public void firsSale(View v) {
        tv_all.setTextColor(getResources().getColor(R.color.black));
        tv_sale.setTextColor(getResources().getColor(R.color.main_color));
        sort = 5;
        sortUpdata();
    }

    /**
     * Clears the list and shows the loading view first so old items are not displayed under the
     * new sort, then reloads from page 1 as a refresh.
     */
    private void sortUpdata() {
        hotsalegoodslist.clear();
        hotAdapter.notifyDataSetChanged();
        loading.setVisibility(View.VISIBLE);
        page = 1;
        getShoppingList(mContext, 1, sort, page);
    }

    private TopRightMenu mTopRightMenu;
    private List<MenuItem> menuItems;
    @OnClick(R.id.btn_retry_net)
    public void retry(View v) {
        initData(1);
    }

    /**
     * Uses the current page and sort fields, so callers set page before calling.
     */
    private void initData(int isRefresh) {

        getShoppingList(mContext, isRefresh, sort, page);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> list) {
        // The list is cleared even when the result is empty, so an empty refresh leaves no items
        // and shows the no-data image.
        hotsalegoodslist.clear();
        if (list!=null&&list.size()>0) {
            saveData(list);
            iv_nodata.setVisibility(View.GONE);
        }else{
            hotAdapter.notifyDataSetChanged();
            mListView.refreshComplete();
            loading.setVisibility(View.GONE);
            iv_nodata.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> list) {
        saveData(list);
    }

    private void saveData(List<HomeGoodsInfo> list) {

        hotsalegoodslist.addAll(list);
        hotAdapter.notifyDataSetChanged();
        mListView.refreshComplete();

        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(mContext, R.string.no_network);
        mListView.refreshComplete();
        // Only load-more failures step page back, so the same page is retried next time; a refresh
        // keeps page at 1.
        if (isRefresh != 1 && page > 1) {
            page--;
        }

        // The no-network panel replaces the list only when no items are loaded.
        if (hotsalegoodslist == null || hotsalegoodslist.size() <= 0) {
            mListView.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void goneHead(boolean isGone, String shareUrl) {
        rl_head.setVisibility(View.GONE);
    }

    @Override
    public void endPage() {
        mListView.noMoreLoading();
    }

    @Override
    public void completed() {
        // The no-data image shows when endpage is below 1, including the initial -1, or when the
        // list is empty, and is hidden otherwise.
        if(endpage<1||hotsalegoodslist==null||hotsalegoodslist.size()<=0){
            iv_nodata.setVisibility(View.VISIBLE);
        }else{
            iv_nodata.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {

        super.onResume();
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops delivery of a pending response after the fragment is destroyed, so the observer no
        // longer updates its views.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Load type of the latest request: 1 replaces the list and any other value appends. Set in
     * getShoppingList and read in the observer.
     */
    private int isRefresh;

    @Override
    public void noData() {
    }

    /**
     * A single observer reused by every request; getShoppingList calls setContext on it before
     * each request.
     */
    protected ObserverProgress<List<HomeGoodsInfo>> observer=new ObserverProgress<List<HomeGoodsInfo>>() {
        @Override
        public void onNext(List<HomeGoodsInfo> list) {
            if (isRefresh == 1) {
                reFreshSuccess(list);
            } else {
                addSuccess(list);
            }
        }
        @Override
        protected void error(Throwable e) {
            onNetworkFail();
        }
        @Override
        protected void completed() {
            BuyTimeFragment.this.completed();
        }
    };

    @Override
    public void addSuccess1(List<MapDataBean> list) {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> list) {

    }
}
