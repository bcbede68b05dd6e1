/*
 * Shows one recommended-brand entry: a header whose title, time and introduction come from the
 * launching Intent, and a pull-to-refresh grid of items requested page by page from
 * BrandsPLUPresenter. initData re-reads the Intent extras and requests a page, passing type 1 for
 * a fresh load and 2 for loading more. The BrandsPLUView callbacks reFreshSuccess, addSuccess,
 * onNetworkFail and endPull then update the list, the overlays and the refresh state. The refresh
 * listener and these callbacks share the page counter and brandsPLUlist, and the adapter renders
 * that same list object, so the list is edited in place rather than replaced.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renbezo.adapter.BrandsPulAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.BrandsPLUData;
import com.renbezo.callback.BrandsPLUView;
import com.renbezo.presenter.BrandsPLUPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Describ：推荐品牌下列表
 * Packagecom.renbezo.shoppingdiary
 * Filname：BrandsPLUActivity
 */

public class BrandsPLUActivity extends BaseMvpActivity<BrandsPLUView,BrandsPLUPresenter> implements BrandsPLUView{
    @Bind(R.id.pull_refresh_scrollview)
    PullToRefreshScrollView scrollView;
    @Bind(R.id.gv_brands)
    MyGridView acSearchGv;
    @Bind(R.id.ll_loading)
    RelativeLayout llLoading;
    @Bind(R.id.brands_no_network)
    RelativeLayout kaiRlNoNetworkR;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_introduce)
    TextView tvIntroduce;

    /**
     * Holds brandsPLUlist itself, so calling notifyDataSetChanged after the list is edited is what
     * makes new rows appear.
     */
    private BrandsPulAdapter mBrandsPulAdapter;

    /**
     * 1-based number of the page last requested. Pull-down resets it to 1, pull-up raises it
     * before the request, and onNetworkFail steps it back.
     */
    private int page = 1;
    private List<BrandsPLUData> brandsPLUlist = new ArrayList<>();
    /**
     * Filled from Intent extras by initData on every call; each stays null if its extra is absent.
     */
    private String title, zid, insertTime, recommendedLanguage;

    @OnClick({R.id.btn_retry_net, R.id.btn_header_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_retry_net:
                // Retry always reloads as type 1, but it keeps the current page value instead of
                // resetting it to 1.
                initData(1);
                break;
            case R.id.btn_header_left:
                finish();
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.brands_bg);
        setContentView(R.layout.activity_brands_plu);
        setHeaderColors(R.color.brands_bg);
        setBackIconVisibility(true);
    }

    @Override
    protected void addListener() {
        scrollView.setMode(PullToRefreshBase.Mode.BOTH);
        scrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                page = 1;
                initData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                // Incremented before the request so the presenter receives the next page; for
                // example, page 1 becomes 2. onNetworkFail undoes this if the request fails.
                page ++;
                initData(2);
            }
        });
    }

    @Override
    protected void processLogic() {
        // The loading overlay shown next stays up until saveData or onNetworkFail hides it.
        initData(1);
        llLoading.setVisibility(View.VISIBLE);

        mBrandsPulAdapter = new BrandsPulAdapter(this,brandsPLUlist);
        acSearchGv.setAdapter(mBrandsPulAdapter);
    }

    public void initData(int type){
        Intent intent=getIntent();
        if (intent != null){
            title = intent.getStringExtra("title");
            zid = intent.getStringExtra("zid");
            insertTime = intent.getStringExtra("insertTime");
            recommendedLanguage = intent.getStringExtra("recommendedLanguage");
        }
        // No request is made when the Intent lacks a zid extra.
        if (zid != null){
            getPresenter().getBrandsPULList(this,type,page,zid);
        }

        if (title != null){
            setShownTitle(title);
            tvTitle.setText(title);
        }
        if (insertTime != null){
            // insertTime is read as Unix seconds and multiplied into milliseconds, so "1500000000"
            // becomes 1500000000000 ms. The result is formatted in the device's default time zone,
            // and a non-numeric value makes parseLong throw.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 要转换的时间格式
            String date = sdf.format(new Date(Long.parseLong(insertTime) * 1000L));
            tvTime.setText(date);
        }
        // The introduction is shown only when it is non-empty; otherwise tvIntroduce keeps the
        // visibility set in the layout.
        if (!TextUtils.isEmpty(recommendedLanguage)){
            tvIntroduce.setText(recommendedLanguage);
            tvIntroduce.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mBrandsPulAdapter != null){
            mBrandsPulAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public BrandsPLUPresenter createPresenter() {
        return new BrandsPLUPresenter();
    }

    @Override
    public void reFreshSuccess(List<BrandsPLUData> mList) {
        // A fresh load empties the list in place, so the adapter still holds the same list object.
        brandsPLUlist.clear();
        saveData(mList);
    }

    @Override
    public void addSuccess(List<BrandsPLUData> mList) {
        saveData(mList);
    }

    /**
     * Shared by both success paths: it appends the page, redraws the grid, ends the pull
     * animation, and swaps the loading and no-network overlays for the content.
     */
    private void saveData(List<BrandsPLUData> mList){
        brandsPLUlist.addAll(mList);
        mBrandsPulAdapter.notifyDataSetChanged();
        scrollView.onRefreshComplete();
        scrollView.setVisibility(View.VISIBLE);
        kaiRlNoNetworkR.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.no_network);
        scrollView.onRefreshComplete();
        // Undoes the pull-up increment but never goes below 1. For example, failing to load page 3
        // returns page to 2, so the next pull-up asks for 3 again.
        if (page > 1) {
            page--;
        }
        // The no-network view replaces the grid only when nothing has been loaded yet. With rows
        // already on screen, only the toast appears.
        if (brandsPLUlist == null || brandsPLUlist.size() <= 0){
            scrollView.setVisibility(View.GONE);
            kaiRlNoNetworkR.setVisibility(View.VISIBLE);
            llLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void endPull() {
        // Stops the refresh indicator without touching page, so page keeps the value the pull-up
        // raised it to.
        DisplayUtil.showShortToast(this, R.string.bottom);
        scrollView.onRefreshComplete();
    }
}
