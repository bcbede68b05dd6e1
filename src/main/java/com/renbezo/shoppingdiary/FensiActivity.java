/*
 * Shows a paged list of FensiInfo entries for the user stored under user_id_renbezo, with a total
 * count, three sort tabs, pull to refresh and load more. Every load calls FensiPresenter.getData
 * with the current userId, typeName and page, plus REFRESH or UNREFRESH. Results arrive through
 * the FensiView callbacks here: refreshList1 replaces searchResultList and addList1 appends to it.
 * noData and netWorkFail switch to the empty or offline views. page and typeName are shared by the
 * tabs and the list listener, so a tab change resets page to 1, and later load-more requests keep
 * the chosen sort.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.A4Adpter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.FensiInfo;
import com.renbezo.callback.FensiView;
import com.renbezo.presenter.FensiPresenter;
import com.renbezo.utils.ConstantValue;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 粉丝界面
 */
public class FensiActivity extends BaseMvpActivity<FensiView, FensiPresenter> implements FensiView {

    /**
     * The page of the most recent request, starting at 1. onRefresh and every click reset it to 1;
     * onLoadMore increments it before asking.
     */
    private int page = 1;
    /**
     * Read once in processLogic from the login preferences; it falls back to 0 when nothing was
     * stored.
     */
    private int userId;
    private int typeName = 0;// 0是全部 1是价格 2是销量
    private SharedPreferences mSharedPreferences;
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.sc_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    private LogoProgressDialog logo;
    private ArrayList<FensiInfo> searchResultList;
    private A4Adpter a4Adpter;

    @Bind(R.id.tv_all)
    TextView tv1;
    @Bind(R.id.tv_price)
    TextView tv2;
    @Bind(R.id.tv_sale)
    TextView tv3;
    @Bind(R.id.count)
    TextView count_tv;

    /**
     * Each tab highlights itself in main_color, sets the others to black, and reloads from page 1
     * as REFRESH so the result replaces the list.
     */
    @OnClick({R.id.btn_back, R.id.tv_all, R.id.tv_price, R.id.tv_sale})
    public void onClick(View view) {
        // Also reset for btn_back, which is harmless because the activity then finishes.
        page = 1;
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_all:
                tv1.setTextColor(getResources().getColor(R.color.main_color));
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setTextColor(getResources().getColor(R.color.black));
                typeName = 0;
                getPresenter().getData(this, userId, typeName, page, ConstantValue.REFRESH);
                break;
            case R.id.tv_price:
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setTextColor(getResources().getColor(R.color.main_color));
                tv3.setTextColor(getResources().getColor(R.color.black));
                typeName = 1;
                getPresenter().getData(this, userId, typeName, page, ConstantValue.REFRESH);
                break;
            case R.id.tv_sale:
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setTextColor(getResources().getColor(R.color.main_color));
                typeName = 2;
                getPresenter().getData(this, userId, typeName, page, ConstantValue.REFRESH);
                break;
        }
    }

    @NonNull
    @Override
    public FensiPresenter createPresenter() {
        return new FensiPresenter();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_fensi);
        setStatusBar(R.color.main_color);
        setAllowFullScreen(true);

    }

    @Override
    protected void addListener() {
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().getData(FensiActivity.this, userId, typeName, page,
                        ConstantValue.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // Example: after the first page loads, scrolling to the end sends page 2 with
                // UNREFRESH, so addList1 appends. A pull down afterwards sends page 1 with
                // REFRESH, and refreshList1 replaces everything.
                ++page;
                getPresenter().getData(FensiActivity.this, userId, typeName, page,
                        ConstantValue.UNREFRESH);
            }
        });
    }

    @Override
    protected void processLogic() {
        logo = new LogoProgressDialog(this);
        searchResultList = new ArrayList<FensiInfo>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        mListView.setLayoutManager(gridLayoutManager);
        //禁用嵌套滚动
        mListView.setNestedScrollingEnabled(false);
        //适应大小
        mListView.setHasFixedSize(false);
        // searchResultList is never reassigned after this, so every later change goes to the
        // instance handed to the adapter here.
        a4Adpter = new A4Adpter(searchResultList, this);
        mListView.setAdapter(a4Adpter);
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        userId = mSharedPreferences.getInt("user_id_renbezo", 0);
        // First load: page 1 and typeName 0, sent as a REFRESH.
        getPresenter().getData(this, userId, typeName, page, ConstantValue.REFRESH);
    }

    @Override
    public void addList1(List<FensiInfo> list) {
        iv_no_data.setVisibility(View.GONE);
        // A null list still ends the loading state through completed; it just leaves the current
        // items untouched.
        if (list != null) {
            searchResultList.addAll(list);
            a4Adpter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void refreshList1(List<FensiInfo> list) {
        iv_no_data.setVisibility(View.GONE);
        noNetRl.setVisibility(View.GONE);
        if (list != null) {
            // The list is cleared only when new data arrives, so a null refresh result keeps the
            // old items on screen.
            searchResultList.clear();
            searchResultList.addAll(list);
            a4Adpter.notifyDataSetChanged();
        }
        completed();
    }

    /**
     * addCount and refreshCount show the same label with the given string; a refresh and an append
     * do not differ for the total.
     */
    @Override
    public void addCount(String count) {
        count_tv.setText("粉丝总数：" + count);
    }

    @Override
    public void refreshCount(String count) {
        count_tv.setText("粉丝总数：" + count);
    }

    @Override
    public void netWorkFail() {
        iv_no_data.setVisibility(View.GONE);
        // With nothing loaded, the full offline panel is shown. With items already on screen, they
        // are kept and only a toast reports the failure.
        if (searchResultList.size() == 0) {
            noNetRl.setVisibility(View.VISIBLE);
        } else {
            DisplayUtil.showLongToast(FensiActivity.this, R.string.no_network);
        }
        completed();
    }

    @Override
    public void completed() {
        // Can run when the dialog was never shown, because it is dismissed only if it is non-null
        // and showing.
        loading.setVisibility(View.GONE);
        mListView.refreshComplete();
        if (logo != null && logo.isShowing())
            logo.dismiss();
    }

    @Override
    public void endPage() {

    }

    @Override
    public void noData() {
        // Ends the list's refresh indicator and shows the empty image while hiding the offline
        // panel.
        loading.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.VISIBLE);
        mListView.refreshComplete();
        noNetRl.setVisibility(View.GONE);
    }
}
