/*
 * Shows a pull-to-refresh grid of goods for the demand id carried in the launching intent. It
 * loads pages through GoodsBeanPresenter and receives results through the GoodsBeanView callbacks.
 * processLogic starts the first load and attaches the adapter to demandReplyList, which the
 * success callbacks fill and a tap reads back. The page field is the shared cursor: pull-down
 * resets it to 1, pull-up advances it and the failure callbacks step it back. The callbacks switch
 * between the loading, no-network and grid views.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.renbezo.adapter.DemandReplyAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.GoodsBean;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.YouHuiPublicCoupons;
import com.renbezo.callback.GoodsBeanView;
import com.renbezo.presenter.GoodsBeanPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求回复
 */
@Deprecated
public class DemandReplyActivity extends BaseMvpActivity<GoodsBeanView, GoodsBeanPresenter> implements GoodsBeanView {

    @Bind(R.id.demandreply_gv)
    PullToRefreshGridView huiFuGv;

    @Bind(R.id.ll_loading)
    RelativeLayout llLoading;
    @Bind(R.id.kai_rl_no_network_r)
    RelativeLayout kaiRlNoNetworkR;

    /**
     * Page cursor sent with every request; it starts at 1 and is never lowered below 1.
     */
    private int page = 1;
    private DemandReplyAdapter mDemandReplyAdapter;

    /**
     * Mutated in place and never reassigned; the adapter is notified after each change.
     */
    private List<GoodsBean> demandReplyList = new ArrayList<>();
    /**
     * Passed unchanged as the type argument of every goods request.
     */
    private static final String TYPE = "3";


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_demandreply);
        setBackIconVisibility(true);
        setShownTitle("小芳精选推荐");
        setRightText("我要找款");
        setRightIconVisiblity(true);


    }

    @OnClick({R.id.btn_header_left,R.id.btn_header_right,R.id.btn_retry_net})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_header_right:
                startActivity(new Intent(DemandReplyActivity.this,MyRequestActivity.class));
                break;
            case R.id.btn_retry_net://重试按钮
                // Retries with refresh type 1 at the current page, and swaps the no-network view
                // for the loading view.
                initData(1);
                llLoading.setVisibility(View.VISIBLE);
                kaiRlNoNetworkR.setVisibility(View.GONE);
                break;
        }

    }



    @Override
    protected void addListener() {
        huiFuGv.setMode(PullToRefreshBase.Mode.BOTH);
        huiFuGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page = 1;
                initData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Advance first so the request asks for the next page; a failure callback steps it
                // back. For example, 2 becomes 3 and returns to 2 on failure, so the next pull
                // retries page 3.
                page++;
                initData(2);
            }
        });
        //点击跳转
        huiFuGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes demandReplyList directly, so the list must stay in step with
                // what the adapter shows.
                GoodsBean goodsBean = demandReplyList.get(position);

                HomeGoodsInfo homeGoodsInfo = new HomeGoodsInfo();
                homeGoodsInfo.setMm_pid(goodsBean.getMm_pid());
                homeGoodsInfo.setUsesdk(goodsBean.isUsesdk());
                homeGoodsInfo.setNum_iid(goodsBean.getNum_iid());
                homeGoodsInfo.setClickurl(goodsBean.getClickurl());
                // Only the presence of coupons is carried over: an empty YouHuiPublicCoupons is
                // set when the source has any.
                if(goodsBean.getPublicCoupons() != null){
                    homeGoodsInfo.setPublicCoupons(new YouHuiPublicCoupons());
                }
                Intent intent = new Intent(DemandReplyActivity.this, WebTaoActivity.class);
                intent.putExtra("good", homeGoodsInfo);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void processLogic() {
        initData(1);
        llLoading.setVisibility(View.VISIBLE);
        mDemandReplyAdapter = new DemandReplyAdapter(this,demandReplyList);
        huiFuGv.setAdapter(mDemandReplyAdapter);
    }

    /**
     * 初始化数据
     */
    public void initData(int TYPE_REFRESH){
        Intent intent = getIntent();
        // Read from the launching intent on every call and sent with TYPE, the refresh type and
        // the current page.
        String demid = intent.getStringExtra("demid");
        getPresenter().getGoodsBeanList(this, TYPE,demid, TYPE_REFRESH, page);

    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mDemandReplyAdapter != null){
            mDemandReplyAdapter.notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public GoodsBeanPresenter createPresenter() {
        return new GoodsBeanPresenter();
    }

    @Override
    public void reFreshSuccess(List<GoodsBean> list) {
        // A refresh replaces the list: clear it, then append the new page.
        demandReplyList.clear();
        saveData(list);
    }

    @Override
    public void addSuccess(List<GoodsBean> list) {
        saveData(list);
    }
    private void saveData(List<GoodsBean> list) {
        // Shared by both success paths, so any result ends the pull gesture and leaves the grid as
        // the only visible state view.
        demandReplyList.addAll(list);
        mDemandReplyAdapter.notifyDataSetChanged();
        huiFuGv.onRefreshComplete();
        huiFuGv.setVisibility(View.VISIBLE);
        kaiRlNoNetworkR.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.no_network);
        // Undo the page++ of a failed pull-up; page 1 is never lowered.
        if (page > 1) page--;
        huiFuGv.onRefreshComplete();
        llLoading.setVisibility(View.GONE);
        // The full no-network view replaces the grid only when nothing has been loaded; with items
        // already shown, only the toast appears.
        if (demandReplyList == null || demandReplyList.size() <= 0) {
            kaiRlNoNetworkR.setVisibility(View.VISIBLE);
            huiFuGv.setVisibility(View.GONE);
        }
    }

    @Override
    public void noMore() {
        // Only ends the pull animation; page is not stepped back here, unlike in the failure
        // callbacks.
        huiFuGv.onRefreshComplete();
    }

    @Override
    public void queryFails() {
        DisplayUtil.showShortToast(this,"查询失败,请稍后再试");
        // Same rollback as onNetworkFail, but the grid stays visible and the no-network view is
        // hidden, not shown.
        if (page > 1) page--;
        kaiRlNoNetworkR.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        huiFuGv.onRefreshComplete();
    }
}
