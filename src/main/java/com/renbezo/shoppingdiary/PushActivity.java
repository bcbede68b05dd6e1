/*
 * Shows a two-column grid of goods fetched through PushPresenter for the gid and time extras of
 * the starting intent, with sort tabs, four on/off filter images and pull-to-refresh paging. Every
 * request goes through initData, which sends the current sort code, page and filter flags. The
 * presenter answers through the HomeGoodsInfoView callbacks, which fill hotsalegoodslist and
 * switch the loading, no-network and no-data panels. Changing a sort or a filter calls sortUpdata,
 * which empties the list and asks for page 1 again. processLogic must create hotAdapter before
 * sortUpdata or saveData runs, since both use it without a null check.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.ShopAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.presenter.PushPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.Utils;
import com.renbezo.view.ui.TopWindows.MenuItem;
import com.renbezo.view.ui.TopWindows.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

public class PushActivity extends BaseMvpActivity<HomeGoodsInfoView, PushPresenter> implements HomeGoodsInfoView {


    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    /**
     * 加载数据提示动画窗口
     */
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    /**
     * 商品列表显示
     */
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    /**
     * 热销商品列表Adapter
     */
    protected ShopAdapter hotAdapter;
    /**
     * 网络加载失败提示窗口
     */
    @Bind(R.id.hot_rl_no_network)
    RelativeLayout noNetRl;
    /** 回到顶部按钮 */
    @Bind(R.id.hf_btn_gofirstgv)
    Button mGofirst;

    /**
     * This list object is handed to the adapter in processLogic and is only cleared and appended
     * to, never reassigned.
     */
    protected List<HomeGoodsInfo> hotsalegoodslist = new ArrayList<>();

    /**
     * Page sent with each request: reset to 1 by refresh and by sortUpdata, raised by load-more,
     * and lowered again in onNetworkFail.
     */
    protected int page = 1;

    /**
     * Sort code sent to the presenter: 1 from the first tab, 5 from the sales tab, 6 or 7 from the
     * price tab depending on Utils.isPartner, and 0 to 3 from the menu item position.
     */
    protected int sort = 1;


    @Bind(R.id.tv_all)
    TextView tv_all;

    @Bind(R.id.tv_title)
    TextView tv_title;

    @Bind(R.id.tv_sale)
    TextView tv_sale;


    /**
     * 包邮
     */
    @Bind(R.id.iv_baoyou)
    ImageView iv_baoyou;
    /**
     * Each filter flag holds "0" or "1", is flipped by change and is sent as a string with every
     * request.
     */
    private String baoyou = "0";

    /**
     * 天猫
     */
    @Bind(R.id.iv_tmall)
    ImageView iv_tmall;
    private String tmall = "0";

    /**
     * 聚划算
     */
    @Bind(R.id.iv_ju)
    ImageView iv_ju;
    private String ju = "0";

    /**
     * 淘宝
     */
    @Bind(R.id.iv_tao)
    ImageView iv_tao;
    private String tao = "0";

    /**
     * 优惠率
     */
    @Bind(R.id.tv_price)
    TextView tv_performance;


    @Bind(R.id.rl_head)
    RelativeLayout rl_head;


    /**
     * 没有数据的图片
     */
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;


    protected TopRightMenu mTopRightMenu;
    protected List<MenuItem> menuItems;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.hotfragment_activity);
        setStatusBar();
    }

    @Override
    public void addListener() {
        rl_head.setVisibility(View.GONE);
        setShownTitle("精品推荐");

        // Two items per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);

        // Refresh resets page before asking with mode 1; load-more advances page before asking
        // with mode 2, so the request always carries the new page number.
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
    public PushPresenter createPresenter() {
        return new PushPresenter();
    }


    @Override
    @OnClick(R.id.btn_header_left)
    public void left_finish(View view) {
        finish();
    }

    @Override
    public void processLogic() {
        // The adapter is set on the list before the first request so that saveData can notify it
        // when rows arrive.
        hotAdapter = new ShopAdapter(this, hotsalegoodslist);
        mListView.setAdapter(hotAdapter);
        loading.setVisibility(View.VISIBLE);
        initData(1);


        mTopRightMenu = new TopRightMenu(this);

        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("综合排序"));
        menuItems.add(new MenuItem("价格从低到高"));
        menuItems.add(new MenuItem("价格从高到低"));
        menuItems.add(new MenuItem("最新时间"));

        // Choosing a menu item puts its text on the first tab, marks that tab active and uses the
        // item's position as the sort code: the first item gives 0, the fourth gives 3.
        mTopRightMenu
                .setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT)
                .setWidth(LinearLayout.LayoutParams.MATCH_PARENT)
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
                        sort = position;
                        sortUpdata();
                    }
                });

    }


    @OnClick({R.id.iv_baoyou, R.id.iv_tmall, R.id.iv_ju, R.id.iv_tao})
    public void change(View view) {
        // Each image flips its own flag, swaps between its on and off icon, then reloads from page
        // 1 so the filter applies to the whole list.
        switch (view.getId()) {
            case R.id.iv_baoyou:
                // The flag is only ever set to "0" or "1", so this test is true exactly when the
                // filter is off.
                if ("0".endsWith(baoyou)) {
                    iv_baoyou.setImageResource(R.mipmap.btn_search_baoyou);
                    baoyou = "1";
                } else {
                    iv_baoyou.setImageResource(R.mipmap.btn_search_nobaoyou);
                    baoyou = "0";
                }
                sortUpdata();
                break;

            case R.id.iv_tmall:
                if ("0".endsWith(tmall)) {
                    iv_tmall.setImageResource(R.mipmap.btn_search_tmall);
                    tmall = "1";
                } else {
                    iv_tmall.setImageResource(R.mipmap.btn_search_notmall);
                    tmall = "0";
                }
                sortUpdata();
                break;

            case R.id.iv_ju:
                if ("0".endsWith(ju)) {
                    iv_ju.setImageResource(R.mipmap.btn_search_ju);
                    ju = "1";
                } else {
                    iv_ju.setImageResource(R.mipmap.btn_search_noju);
                    ju = "0";
                }
                sortUpdata();
                break;

            case R.id.iv_tao:
                if ("0".endsWith(tao)) {
                    iv_tao.setImageResource(R.mipmap.btn_search_tao);
                    tao = "1";
                } else {
                    iv_tao.setImageResource(R.mipmap.btn_search_notao);
                    tao = "0";
                }
                sortUpdata();
                break;
        }
    }


    @OnClick({R.id.tv_all, R.id.tv_sale, R.id.tv_price})
    public void sortChange(View view) {
        // All three tabs are reset to black first, then only the tapped one is coloured, so one
        // tab shows the main colour.
        setBlack();
        switch (view.getId()) {

            case R.id.tv_all:
                tv_all.setTextColor(getResources().getColor(R.color.main_color));
                sort = 1;
                break;
            case R.id.tv_sale:
                tv_sale.setTextColor(getResources().getColor(R.color.main_color));
                sort = 5;
                break;
            case R.id.tv_price:
                tv_performance.setTextColor(getResources().getColor(R.color.main_color));
                // The price tab sends 6 for partners and 7 otherwise, matching the label chosen in
                // onStart.
                if (Utils.isPartner(this))
                    sort = 6;
                else
                    sort = 7;
                break;
        }
        loading.setVisibility(View.VISIBLE);
        sortUpdata();
    }

    public void setBlack() {
        tv_all.setTextColor(getResources().getColor(R.color.black));

        tv_sale.setTextColor(getResources().getColor(R.color.black));

        tv_performance.setTextColor(getResources().getColor(R.color.black));

    }

    protected void sortUpdata() {
        // Clearing and notifying before the request empties the grid at once, so rows from the old
        // sort or filter are not shown while the new page 1 loads.
        hotsalegoodslist.clear();
        hotAdapter.notifyDataSetChanged();
        loading.setVisibility(View.VISIBLE);
        page = 1;
        initData(1);
    }

    @OnClick(R.id.btn_retry_net)
    public void retry(View view) {
        initData(1);
    }

    /**
     * i is passed to the presenter unchanged: 1 for a fresh first page, 2 for load-more. The
     * extras are read again on every call; with no intent, no request is sent and the loading
     * panel stays as it was.
     */
    private void initData(int i) {
        Intent intent = getIntent();
        if (intent != null) {
            String gid = intent.getStringExtra("gid");
            String time = intent.getStringExtra("time");
            getPresenter().getShoppingList(this, i, sort, page, time, gid, baoyou, tmall, ju, tao);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The price tab's label follows the partner state each time the activity starts, and the
        // rows are redrawn; the null check covers the case where hotAdapter has not been created
        // yet.
        if (Utils.isPartner(this)) {
            tv_performance.setText("佣金比率");
        } else {
            tv_performance.setText("优惠率");
        }
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> data) {
        // A refresh replaces the rows: the list is cleared here and refilled by saveData.
        hotsalegoodslist.clear();
        saveData(data);
    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> data) {
        saveData(data);
    }

    /**
     * Appends the rows, ends the pull indicator, shows the grid and hides the loading, no-network
     * and no-data panels.
     */
    protected void saveData(List<HomeGoodsInfo> data) {
        hotsalegoodslist.addAll(data);
        hotAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.no_network);
        mListView.refreshComplete();
        // Only load-more leaves page above 1, so step back to ask for the same page next time.
        if (page > 1) {
            page--;
        }
        // With rows already on screen, a failed request keeps them and only shows the toast; the
        // no-network panel replaces the grid only when the list is empty.
        if (hotsalegoodslist != null && hotsalegoodslist.size() > 0) {
            return;
        }
        mListView.setVisibility(View.GONE);
        noNetRl.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.GONE);
    }

    @Override
    public void addSuccess1(List<MapDataBean> data) {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> data) {

    }

    @Override
    public void completed() {

    }

    @Override
    public void goneHead(boolean isAdd, String title) {

    }

    @Override
    public void endPage() {
        // Tells the list that there are no further pages to load.
        mListView.noMoreLoading();
    }

    @Override
    public void noData() {
        // Only the image is shown; the grid and the loading panel are left as they are.
        iv_no_data.setVisibility(View.VISIBLE);
    }


    @Override
    public void onDestroy() {
        getPresenter().destory();
        super.onDestroy();
    }
}
