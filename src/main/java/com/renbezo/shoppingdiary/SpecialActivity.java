/*
 * Shows a paged, sortable list of goods for a category passed in through newInstance. The launch
 * bundle supplies the title, the adapter's type and the presenter's arguments. The list is fetched
 * through HomeGoodsInfoPresenter, which reports back through the HomeGoodsInfoView callbacks.
 * Pull-to-refresh, load-more, the sort drop-down, the sale tab and retry all change the shared
 * fields page and sort, then call getShoppingList. reFreshSuccess, addSuccess and onNetworkFail
 * update the shared hotsalegoodslist and toggle the loading, list and no-network views.
 */
package com.renbezo.shoppingdiary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.SpecialAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.presenter.HomeGoodsInfoPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.ui.TopWindows.MenuItem;
import com.renbezo.view.ui.TopWindows.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

public class SpecialActivity extends BaseMvpActivity<HomeGoodsInfoView, HomeGoodsInfoPresenter>
        implements HomeGoodsInfoView {

    /**
     * Everything the screen reads from its Intent sits in one nested Bundle stored under BUNDLE.
     * addListener, processLogic and createPresenter each read it back with getBundleExtra(BUNDLE).
     */
    private static final String BUNDLE = "bundle";
    private static final String TYPE_NAME = "type_name";
    private static final String TYPE = "type";
    private static final String TITLE = "title";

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
    @Bind(R.id.tv_title_white)
    TextView tv_title_white;
    private SpecialAdapter hotAdapter;
    private List<HomeGoodsInfo> hotsalegoodslist = new ArrayList<>();
    /**
     * The 1-based page sent with each request. It is reset to 1 on refresh or a sort change,
     * raised by load-more, and lowered again when a request fails.
     */
    private int page = 1;
    /**
     * Codes 1 to 4 come from the drop-down, and 5 comes from tv_sale. The value goes to the
     * presenter unchanged.
     */
    private int sort = 1;
    private TopRightMenu mTopRightMenu;
    private List<MenuItem> menuItems;

    /**
     * Both overloads build the same nested Bundle; this one starts the screen from an Activity,
     * the next from any Context.
     */
    public static void newInstance(Activity activity, String type_name, String type, String title) {
        Intent intent = new Intent(activity, SpecialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, type_name);
        bundle.putString(TYPE, type);
        bundle.putString(TITLE, title);
        intent.putExtra(BUNDLE, bundle);

        activity.startActivity(intent);
    }

    public static void newInstance(Context context, String type_name, String type, String title) {
        Intent intent = new Intent(context, SpecialActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, type_name);
        bundle.putString(TYPE, type);
        bundle.putString(TITLE, title);
        intent.putExtra(BUNDLE, bundle);

        context.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_special);
        setAllowFullScreen(true);
        setStatusBar(R.color.white);
    }

    @Override
    public void addListener() {
        // The screen must be started through newInstance, because the title is read from the
        // nested bundle that only newInstance puts under BUNDLE.
        Bundle bundle = getIntent().getBundleExtra(BUNDLE);
        tv_title_white.setText(bundle.getString(TITLE));
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        // Refresh restarts from page 1 with mode 1, and load-more asks for the next page with mode
        // 2. Whether rows are replaced or appended is decided in reFreshSuccess and addSuccess.
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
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
    public void left_finish(View v) {
        finish();
    }

    @Override
    public void processLogic() {
        // The adapter is given hotsalegoodslist itself, so the list is only ever changed in place
        // (clear, addAll) and then followed by notifyDataSetChanged. Assigning a new list to the
        // field would leave the adapter showing the old one.
        hotAdapter = new SpecialAdapter(this, hotsalegoodslist);
        hotAdapter.setType(getIntent().getBundleExtra(BUNDLE).getString(TYPE_NAME));
        mListView.setAdapter(hotAdapter);

        loading.setVisibility(View.VISIBLE);
        ll_top.setVisibility(View.GONE);
        // The first load uses page 1 and the default sort. The loading overlay stays up until a
        // callback hides it.
        initData(1);
        mTopRightMenu = new TopRightMenu(this);
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("综合排序"));
        menuItems.add(new MenuItem("价格从低到高"));
        menuItems.add(new MenuItem("价格从高到低"));
        menuItems.add(new MenuItem("最新时间"));
        // A width of -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the drop-down spans the full
        // width.
        mTopRightMenu.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(-1)
                .showIcon(false)
                .dimBackground(false)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        tv_all.setText(menuItems.get(position).getText());
                        tv_all.setTextColor(getResources().getColor(R.color.main_color));
                        tv_sale.setTextColor(getResources().getColor(R.color.black));
                        // The entries send the codes 1 to 4; 1, 综合排序, is the screen's first
                        // order. Reordering menuItems changes which code each entry sends.
                        sort = position + 1;
                        sortUpdata();
                    }
                });
    }

    @OnClick(R.id.tv_all)
    public void showPopuWindow(View v) {
        // The x offset is (int)(-1 * 150 * 1.5f) = -225, which shifts the menu 225 pixels left of
        // ll_top's left edge.
        mTopRightMenu.showAsDropDown(ll_top, (int) (-1 * 150 * 1.5f), 0);
    }

    @OnClick(R.id.tv_sale)
    public void firsSale(View v) {
        tv_all.setTextColor(getResources().getColor(R.color.black));
        tv_sale.setTextColor(getResources().getColor(R.color.main_color));
        // 5 lies outside the menu's codes 1 to 4, so it never matches a menu choice.
        sort = 5;
        sortUpdata();
    }

    /**
     * Starts a new sort from scratch. The list is emptied and redrawn before the request, so rows
     * in the old order are not shown while loading. page returns to 1 and mode 1 is sent, as for a
     * refresh.
     */
    private void sortUpdata() {
        hotsalegoodslist.clear();
        hotAdapter.notifyDataSetChanged();
        loading.setVisibility(View.VISIBLE);
        page = 1;
        getPresenter().getShoppingList(this, 1, sort, "0", "0", "0", "0", page);
    }

    @OnClick(R.id.btn_retry_net)
    public void retry(View v) {
        // Retry sends mode 1 with the current page and sort.
        initData(1);
    }

    private void initData(int mode) {
        getPresenter().getShoppingList(this, mode, sort, "0", "0", "0", "0", page);
    }

    @Override
    public HomeGoodsInfoPresenter createPresenter() {
        // The presenter receives the whole launch bundle, so it reads its own request parameters
        // from the values newInstance stored.
        return new HomeGoodsInfoPresenter(getIntent().getBundleExtra(BUNDLE));
    }

    @Override
    public void onStart() {
        super.onStart();
        // hotAdapter is null until processLogic runs. On later starts, the rows are redrawn from
        // the current list.
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void noData() {

    }

    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> goodsList) {

        // A refresh result replaces everything: clearing first keeps stale rows from sitting below
        // page 1 of the new load.
        hotsalegoodslist.clear();
        saveData(goodsList);
    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> goodsList) {

        saveData(goodsList);
    }

    /**
     * Shared end of both success paths. It redraws, ends the header or footer spinner through
     * refreshComplete, and replaces the loading or no-network view with the list.
     */
    private void saveData(List<HomeGoodsInfo> goodsList) {
        hotsalegoodslist.addAll(goodsList);
        hotAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void endPage() {
        // Marks the list as having no more pages, so load-more stops asking.
        mListView.noMoreLoading();
    }

    @Override
    public void goneHead(boolean isSave, String title) {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> data) {

    }

    @Override
    public void addSuccess1(List<MapDataBean> data) {

    }

    @Override
    public void completed() {

    }

    /**
     * On failure, the page step from load-more is undone so the next load-more asks for the same
     * page again. For example, if page 3 fails, page goes back to 2 and the next load-more
     * requests 3. page never drops below 1. The no-network panel replaces the list only when
     * nothing has been loaded; otherwise the existing rows stay and only the toast appears.
     */
    @Override
    public void onNetworkFail() {

        DisplayUtil.showShortToast(this, R.string.no_network);
        mListView.refreshComplete();
        if (page > 1) {
            page--;
        }

        if (hotsalegoodslist == null || hotsalegoodslist.size() <= 0) {
            mListView.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        getPresenter().destory();
        super.onDestroy();
    }
}
