package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.renbezo.adapter.BangXiangAdapter;
import com.renbezo.application.MyApplication;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.GoodsBean;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.YouHuiPublicCoupons;
import com.renbezo.callback.GoodsBeanView;
import com.renbezo.presenter.GoodsBeanPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BangXiangActivity extends BaseMvpActivity<GoodsBeanView, GoodsBeanPresenter> implements GoodsBeanView {


    @Bind(R.id.push_gv)
    PullToRefreshGridView pishGv;

    @Bind(R.id.ll_loading)
    RelativeLayout llLoading;

    @Bind(R.id.kai_rl_no_network_r)
    RelativeLayout kaiRlNoNetworkR;

    /**
     * Page sent with each request. Example: at 3, pull-up makes it 4; if that request fails it
     * returns to 3, and it never drops below 1.
     */
    private int page = 1;
    private static final String TYPE = "2";
    private BangXiangAdapter mBangXiangAdapter;
    /**
     * Shared with mBangXiangAdapter and only changed in place, so a single notify refreshes the
     * grid.
     */
    private List<GoodsBean> demandReplyList = new ArrayList<GoodsBean>();

    @OnClick({R.id.btn_header_left, R.id.btn_retry_net, R.id.btn_header_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                // MainActivity is started only when MyApplication.isOpen is false; in either case
                // this screen finishes.
                if (!MyApplication.isOpen) {
                    startActivity(new Intent(BangXiangActivity.this, MainActivity.class));
                }
                finish();
                break;
            case R.id.btn_retry_net:
                // Retry reloads with load type 1 at the current page value, which is not reset
                // here.
                initData(1);
                llLoading.setVisibility(View.VISIBLE);
                kaiRlNoNetworkR.setVisibility(View.GONE);
                break;
        }
    }


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_push);
        setBackIconVisibility(true);
        setShownTitle("找款完成，娜姐推荐");
    }

    @Override
    protected void addListener() {
        pishGv.setMode(PullToRefreshBase.Mode.BOTH);
        pishGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page = 1;
                initData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is advanced before the request, and the failure callbacks undo the
                // step.
                page++;
                initData(2);
            }
        });

        pishGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Grid positions map directly to demandReplyList indexes.
                GoodsBean goodsBean = demandReplyList.get(position);
                if (goodsBean != null) {
                    HomeGoodsInfo info = new HomeGoodsInfo();
                    info.setMm_pid(goodsBean.getMm_pid());
                    info.setUsesdk(goodsBean.isUsesdk());
                    info.setNum_iid(goodsBean.getNum_iid());
                    info.setClickurl(goodsBean.getClickurl());
                    // The detail page reads the video flag and the prices without a null check.
                    info.setHavevideos(false);
                    info.setPrice(goodsBean.getPrice());
                    info.setOldprice(goodsBean.getOldprice());
                    // Coupons are copied only when present, so info otherwise keeps whatever
                    // default it has for that field.
                    if (goodsBean.getPublicCoupons() != null) {
                        info.setPublicCoupons(goodsBean.getPublicCoupons());
                    }
                    DisplayUtil.gotoDetail(BangXiangActivity.this, info);
                }

            }
        });
    }

    @Override
    protected void processLogic() {
        initData(1);
        llLoading.setVisibility(View.VISIBLE);

        // The adapter is created over demandReplyList; saveData relies on it to notify the grid.
        mBangXiangAdapter = new BangXiangAdapter(this, demandReplyList);
        pishGv.setAdapter(mBangXiangAdapter);
    }

    public void initData(int loadType) {
        // The extra is read on every load, and null is passed through if the intent lacks it.
        String demId = getIntent().getStringExtra("demid");
        getPresenter().getGoodsBeanList(this, TYPE, demId, loadType, page);
    }

    @Override
    protected void onStop() {
        super.onStop();

        // The guard covers an onStop before processLogic has created the adapter.
        if(mBangXiangAdapter != null) {
            mBangXiangAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GoodsBeanPresenter createPresenter() {
        return new GoodsBeanPresenter();
    }

    @Override
    public void reFreshSuccess(List<GoodsBean> goodsBeanList) {
        // Clearing before saveData appends turns the refresh into a replacement of the contents.
        demandReplyList.clear();
        saveData(goodsBeanList);
    }

    @Override
    public void addSuccess(List<GoodsBean> goodsBeanList) {
        saveData(goodsBeanList);
    }

    private void saveData(List<GoodsBean> goodsBeanList) {
        // Each success shows the grid and hides both the spinner and the no-network panel,
        // including after a failure had hidden the grid.
        demandReplyList.addAll(goodsBeanList);
        mBangXiangAdapter.notifyDataSetChanged();
        pishGv.onRefreshComplete();
        pishGv.setVisibility(View.VISIBLE);
        kaiRlNoNetworkR.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(BangXiangActivity.this, R.string.no_network);
        if (page > 1) {
            page--;
        }
        pishGv.onRefreshComplete();
        llLoading.setVisibility(View.GONE);
        // The no-network panel replaces the grid only when nothing is loaded; otherwise the
        // earlier goods stay visible and only a toast appears.
        if (demandReplyList == null || demandReplyList.size() <= 0) {
            kaiRlNoNetworkR.setVisibility(View.VISIBLE);
            pishGv.setVisibility(View.GONE);
        }
    }

    @Override
    public void noMore() {
        // Only stops the refresh indicator and leaves page unchanged.
        pishGv.onRefreshComplete();
    }

    /**
     * Leaves the list as it is, steps back a page advanced by pull-up and stops the loading
     * indicators.
     */
    @Override
    public void queryFails() {
        DisplayUtil.showShortToast(BangXiangActivity.this, "查询失败,请稍后再试");
        if (page > 1) {
            page--;
        }
        // Unlike onNetworkFail, this never shows the no-network panel and never hides the grid.
        kaiRlNoNetworkR.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        pishGv.onRefreshComplete();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key repeats the header back button's MainActivity check before finishing.
            if (!MyApplication.isOpen) {
                startActivity(new Intent(BangXiangActivity.this, MainActivity.class));
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }
}
