/*
 * Shows a paged list of HomeGoodsInfo items in an XRecyclerView, with pull-to-refresh, load-more
 * and a no-network view with retry. A floating button appears after scrolling past one screen
 * height and jumps back to the top. The page field is shared: refresh resets it to 1, load-more
 * increments it before the request, and a network failure steps it back. The presenter answers
 * through reFreshSuccess, which replaces the list, addSuccess, which appends, endPage and
 * onNetworkFail. The adapter must exist before any result arrives, because saveData notifies it.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.melnykov.fab.ScrollDirectionListener;
import com.renbezo.adapter.YuGaoAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.callback.TrailerView;
import com.renbezo.presenter.TrailerPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品预告
 */

public class YuGaoActivity extends BaseMvpActivity<TrailerView, TrailerPresenter> implements TrailerView {

    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.hot_rl_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.btn_gotop)
    FloatingActionButton mGoTop;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.tv_title_white)
    TextView tv_title_white;

    /**
     * The list handed to the adapter's constructor; it is changed in place only, by clear and
     * addAll.
     */
    private ArrayList<HomeGoodsInfo> yuGaoGoodsList = new ArrayList<>();
    private static String TAG = "YuGaoActivity";
    /**
     * Page number sent with each request; it starts at 1.
     */
    private int page = 1;
    private YuGaoAdapter yugaoAdapter;

    @NonNull
    @Override
    public TrailerPresenter createPresenter() {
        return new TrailerPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_special);
        setAllowFullScreen(true);
        setStatusBar(R.color.transparent);
    }

    @Override
    protected void addListener() {
        // Hidden without animation at start; the scroll listener shows it later.
        mGoTop.hide(false);
        tv_title_white.setText(R.string.xianshiqianggou);

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets paging and passes 1 as the mode, while load-more passes 2.
                // Example: after two load-mores page is 3, and a refresh sets it back to 1.
                page = 1;
                initData(1);
            }

            @Override
            public void onLoadMore() {
                page++;
                initData(2);
            }
        });

    }

    @Override
    @OnClick(R.id.iv_left_back)
    public void left_finish(View view) {
        finish();
    }

    @OnClick(R.id.btn_retry_net)
    public void retry(View view) {
        initData(1);
    }

    @Override
    protected void processLogic() {

        yugaoAdapter = new YuGaoAdapter(this, yuGaoGoodsList);
        yugaoAdapter.setType("yugao");
        mListView.setAdapter(yugaoAdapter);

        // The screen height in pixels is the scroll distance past which the go-to-top button
        // shows.
        final int height = getResources().getDisplayMetrics().heightPixels;
        Log.e(TAG, "屏幕 height=" + height);
        mGoTop.attachToRecyclerView(mListView,
                new ScrollDirectionListener() {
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
                        if (layoutManager instanceof LinearLayoutManager) {
                            View c = mListView.getChildAt(0);
                            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                            int firstVisiblePosition = linearLayoutManager.findFirstVisibleItemPosition();
                            // Estimates the scrolled distance by assuming every row is as tall as
                            // the first child: (position + 1) × row height minus that child's
                            // bottom edge. Example: position 10, 200 px rows and a child bottom at
                            // 150 give 11 × 200 − 150 = 2050. That is above a 1920 px screen, so
                            // the button shows.
                            int lastVisibleItemPosition = (firstVisiblePosition + 1) * c.getHeight() - linearLayoutManager.getDecoratedBottom(c);
                            Log.d(TAG, "已滑动距离=" + lastVisibleItemPosition);
                            if (lastVisibleItemPosition > height) {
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
                // Jumps straight to the first row without smooth scrolling.
                mListView.scrollToPosition(0);
            }
        });

        // The loading view stays until saveData runs, or until a failure leaves the list empty.
        loading.setVisibility(View.VISIBLE);
        ll_top.setVisibility(View.GONE);

        // initData(1) and the next line each ask for the current page in mode 1.
        initData(1);

        getPresenter().getShoppingList(this, 1, page);
    }

    private void initData(int refresh) {
        getPresenter().getShoppingList(this, refresh, page);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The adapter is null until processLogic creates it. Notifying it redraws the rows when
        // the activity starts again.
        if (yugaoAdapter != null) {
            yugaoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> list) {
        // Clearing before saveData makes a refresh replace the list rather than add to it.
        yuGaoGoodsList.clear();
        saveData(list);
    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> list) {
        saveData(list);
    }

    public void saveData(List<HomeGoodsInfo> list) {
        yuGaoGoodsList.addAll(list);
        // Once the new rows are in, the list's refresh or load-more indicator stops, and the list
        // replaces the no-network and loading views.
        yugaoAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        Log.e(TAG, "onNetworkFail");
        DisplayUtil.showShortToast(this, R.string.no_network);
        mListView.refreshComplete();
        // Refresh always asks for page 1, so a higher page means a load-more failed; step back so
        // the next load-more asks for the same page again.
        if (page > 1) {
            page--;
        }
        // If items are already shown, the list stays and only the toast reports the failure. The
        // no-network view appears only when the list is empty.
        if (yuGaoGoodsList == null || yuGaoGoodsList.size() <= 0) {
            mListView.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void endPage() {
        // Tells the list that there is nothing more to load.
        mListView.noMoreLoading();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Presenter cleanup runs after the base class's teardown.
        getPresenter().destory();
    }

    @Override
    public void completed() {

    }

}
