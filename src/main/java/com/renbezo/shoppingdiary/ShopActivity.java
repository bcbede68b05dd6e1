/*
 * Lists goods in a two-column pull-to-refresh grid and re-queries them when the user changes the
 * sort or toggles one of four "0"/"1" filter flags. Every request goes through initData to
 * HomeGoodsInfoPresenter, carrying the current sort, flags and page. The presenter is built from
 * the bundle passed to newInstance and answers through the HomeGoodsInfoView callbacks.
 * reFreshSuccess replaces the shared hotsalegoodslist, addSuccess appends to it, and
 * onNetworkFail, noData and endPage switch the status views. Any sort or filter change goes
 * through sortUpdata, which empties the list and restarts from page 1.
 */
package com.renbezo.shoppingdiary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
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
import com.renbezo.presenter.HomeGoodsInfoPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.Utils;
import com.renbezo.view.ui.TopWindows.MenuItem;
import com.renbezo.view.ui.TopWindows.TopRightMenu;

import java.util.ArrayList;
import java.util.List;

public class ShopActivity extends BaseMvpActivity<HomeGoodsInfoView, HomeGoodsInfoPresenter> implements HomeGoodsInfoView {
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.hot_rl_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.ll_top)
    LinearLayout ll_top;
    @Bind(R.id.tv_all)
    TextView tv_all;
    @Bind(R.id.tv_sale)
    TextView tv_sale;
    @Bind(R.id.iv_baoyou)
    ImageView iv_baoyou;
    @Bind(R.id.iv_tmall)
    ImageView iv_tmall;
    @Bind(R.id.iv_ju)
    ImageView iv_ju;
    @Bind(R.id.iv_tao)
    ImageView iv_tao;
    @Bind(R.id.tv_price)
    TextView tv_performance;

    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;

    /**
     * This list object is handed to ShopAdapter in processLogic. This class only clears and fills
     * it in place, and notifies the adapter after each change.
     */
    protected List<HomeGoodsInfo> hotsalegoodslist = new ArrayList<>();
    protected ShopAdapter hotAdapter;
    private final static String BUNDLE = "bundle";
    private final static String TITLE = "title";
    private final static String TYPE = "type";
    private final static String TYPE_NAME = "type_name";

    /**
     * Page to request next. Refresh and any sort or filter change reset it to 1, load-more raises
     * it before the request, and onNetworkFail lowers it again when it is above 1.
     */
    protected int page = 1;
    /**
     * Sort code passed straight to the presenter. The tabs set 1, 5, 6 or 7, and the menu sets its
     * item position plus one, 1 to 4.
     */
    protected int sort = 1;
    protected TopRightMenu mTopRightMenu;
    protected List<MenuItem> menuItems;
    /**
     * Filter flags sent to the presenter, each "0" for off or "1" for on. change flips a flag and
     * its icon together.
     */
    private String baoyou = "0";
    private String tao = "0";
    private String tmall = "0";
    private String ju = "0";

    /**
     * Wraps title, type and type name in a nested Bundle stored under "bundle". addListener reads
     * the title from it, and createPresenter hands the whole bundle to the presenter. Both
     * overloads do the same; Java picks this one when the caller is an Activity.
     */
    public static void newInstance(Activity context, String typeName, String type, String title) {
        Intent intent = new Intent(context, ShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, typeName);
        bundle.putString(TYPE, type);
        bundle.putString(TITLE, title);
        intent.putExtra(BUNDLE, bundle);
        context.startActivity(intent);
    }

    public static void newInstance(Context context, String typeName, String type, String title) {
        Intent intent = new Intent(context, ShopActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(TYPE_NAME, typeName);
        bundle.putString(TYPE, type);
        bundle.putString(TITLE, title);
        intent.putExtra(BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.hotfragment_activity);
        setStatusBar();
    }

    @Override
    public void addListener() {
        rl_head.setVisibility(View.GONE);

        // The title is set only when the activity was started with the nested bundle; otherwise
        // the layout's own title stays.
        if (getIntent() != null && getIntent().getBundleExtra(BUNDLE) != null) {
            setShownTitle(getIntent().getBundleExtra(BUNDLE).getString(TITLE));
        }
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            // Load type 1 means a refresh and 2 means a load-more. For example, two pulls up from
            // page 1 request page 2 and then page 3, both with type 2.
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
    @OnClick(R.id.btn_header_left)
    public void left_finish(View view) {
        finish();
    }

    @Override
    public void processLogic() {
        hotAdapter = new ShopAdapter(this, hotsalegoodslist);
        mListView.setAdapter(hotAdapter);
        loading.setVisibility(View.VISIBLE);
        initData(1);

        // The menu holds the four sort entries. Picking the second entry (position 1) shows its
        // text on tv_all, sets sort to 2 and re-queries.
        mTopRightMenu = new TopRightMenu(this);
        menuItems = new ArrayList<>();
        menuItems.add(new MenuItem("综合排序"));
        menuItems.add(new MenuItem("价格从低到高"));
        menuItems.add(new MenuItem("价格从高到低"));
        menuItems.add(new MenuItem("最新时间"));

        mTopRightMenu
                .setHeight(-2)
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
                        // The entries send the codes 1 to 4; 1, 综合排序, is the all tab's code.
                        sort = position + 1;


                        sortUpdata();
                    }
                });
    }

    @OnClick({R.id.iv_baoyou, R.id.iv_tmall, R.id.iv_ju, R.id.iv_tao})
    public void change(View view) {

        switch (view.getId()) {
            case R.id.iv_baoyou:
                // The same toggle is used for each of the four flags. Because a flag only ever
                // holds "0" or "1", this branch runs when it is off: it shows the on icon and sets
                // "1", otherwise the off icon and "0". Either way the list reloads from page 1.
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
        // All three tabs turn black first, so only the clicked tab ends up highlighted.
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
                // Price sorting sends code 6 for partners and 7 for everyone else. onResume
                // switches this tab's label by the same check.
                if(Utils.isPartner(this)){
                    sort = 6;
                }else {
                    sort = 7;
                }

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

    @Override
    public void onResume() {
        super.onResume();
        if(Utils.isPartner(this)){
            tv_performance.setText("佣金比率");
        }else {
            tv_performance.setText("优惠率");
        }
    }

    /**
     * Clears the list and notifies the adapter before requesting, so old rows don't stay under a
     * new sort. page is reset to 1, and load type 1 asks for a fresh first page.
     */
    protected void sortUpdata() {
        hotsalegoodslist.clear();
        hotAdapter.notifyDataSetChanged();
        loading.setVisibility(View.VISIBLE);
        page = 1;
        initData(1);
    }

    @OnClick(R.id.btn_retry_net)
    public void retry(View view) {
        // Retries with load type 1 at the current page, without clearing the list.
        initData(1);
    }

    protected void initData(int loadType) {
        // This is where every request is sent, and it reads the current page and sort, so callers
        // must set both first.
        getPresenter().getShoppingList(this, loadType, sort, baoyou, tmall, ju, tao, page);
    }


    @Override
    public HomeGoodsInfoPresenter createPresenter() {
        // Reads the same nested bundle that newInstance stored. A launch without it passes null to
        // the presenter.
        return new HomeGoodsInfoPresenter(getIntent().getBundleExtra(BUNDLE));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is null until processLogic creates it, hence the check.
        if (hotAdapter != null) {
            hotAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> goodsInfos) {
        // A refresh replaces the list: it clears first, then saveData appends and notifies.
        // addSuccess skips the clear so a new page is appended.
        hotsalegoodslist.clear();
        saveData(goodsInfos);
    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> goodsInfos) {
        saveData(goodsInfos);
    }

    @Override
    public void addSuccess1(List<MapDataBean> goodsInfos) {
    }


    /**
     * Common success path: append, notify, end the refresh or load-more spinner, and hide every
     * status view so the grid shows.
     */
    protected void saveData(List<HomeGoodsInfo> goodsInfos) {
        hotsalegoodslist.addAll(goodsInfos);
        hotAdapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.no_network);
        mListView.refreshComplete();
        // Undoes the load-more increment so the next attempt asks for the same page. For example,
        // a failed request for page 3 leaves page at 2, and page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        // The no-network view replaces the grid only when nothing is loaded. With rows already
        // shown, the toast is the only sign of the failure.
        if (hotsalegoodslist == null || hotsalegoodslist.size() <= 0) {
            mListView.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
            iv_no_data.setVisibility(View.GONE);
        }
    }

    @Override
    public void goneHead(boolean isgone, String urlsrc) {

    }

    @Override
    public void endPage() {
        // Passes the presenter's last-page signal to the grid.
        mListView.noMoreLoading();
    }

    @Override
    public void noData() {
        // Shows the no-data image and hides the loading and no-network views. The grid's
        // visibility and spinner are left as they are.
        iv_no_data.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);

    }

    @Override
    public void completed() {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> goodsInfos) {

    }

    @Override
    public void onDestroy() {
        // The presenter is released before the parent's onDestroy runs.
        getPresenter().destory();
        super.onDestroy();
    }
}
