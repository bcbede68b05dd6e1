/*
 * Shows a paged pull-to-refresh list of GoldDetailData rows, with header labels, a loading panel,
 * a no-network panel with retry, and an empty-state image. Requests go through GoldDetailPresenter
 * with a type and the page counter. Type 1 is sent on start, pull-down or retry with page 1, and
 * type 2 is sent after a pull-up advances the page. The presenter answers through the
 * GoldDetailView callbacks below, which replace or extend mList, switch panels, or show a message
 * and close the screen.
 */
package com.renbezo.shoppingdiary;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.GoldListAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.GoldDetailData;
import com.renbezo.callback.GoldDetailView;
import com.renbezo.presenter.GoldDetailPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 金币明细
 */
@Deprecated
public class GoldDetailActivity extends BaseMvpActivity<GoldDetailView,GoldDetailPresenter> implements GoldDetailView {

    /**
     * GoldDetailActivity$$ViewBinder assigns these fields directly, so they must stay non-private
     * and keep these ids.
     */
    @Bind(R.id.rl_detail)
    RelativeLayout rlDetail;
    @Bind(R.id.lv_golddetail)
    PullToRefreshListView mGoldDetail;            //列表
    @Bind(R.id.kai_rl_no_network_r)
    RelativeLayout NoNetwork;                 //无网络
    @Bind(R.id.ll_loading)
    RelativeLayout llLoading;                       //加载中
    @Bind(R.id.iv_list_empty)
    ImageView ivEmpty;                          //数据为空

    private TextView tvTitle1,tvTitle2,tvTitle3;          //列表头
    /**
     * One-based, and changed before each request: reset to 1 for a refresh, incremented before
     * loading more.
     */
    private int page = 1;                                 //页数
    /**
     * Shared with GoldListAdapter and only mutated in place with clear and addAll, so the adapter
     * always sees the same list.
     */
    private List<GoldDetailData> mList = new ArrayList<>();
    private GoldListAdapter mAdapter;

    @OnClick({ R.id.btn_header_left, R.id.btn_retry_net })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_retry_net:
                // Restores the same panel state that processLogic sets before the first request.
                llLoading.setVisibility(View.VISIBLE);
                NoNetwork.setVisibility(View.GONE);
                // Type 1 is a refresh, so retry resets page to the first page before requesting.
                page = 1;
                infoData(1);
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_gold_detail);
        setBackIconVisibility(true);
        setShownTitle("金币明细");
    }

    @Override
    protected void addListener() {
        //列表头
        View mHead = View.inflate(this, R.layout.golddetail_head, null);
        tvTitle1 = (TextView) mHead.findViewById(R.id.tv_title1);
        tvTitle2 = (TextView) mHead.findViewById(R.id.tv_title2);
        tvTitle3 = (TextView) mHead.findViewById(R.id.tv_title3);
        tvTitle1.setText("日期");
        tvTitle2.setText("操作");
        tvTitle3.setText("金币");
        // ListView on older Android releases accepts header views only before an adapter is set,
        // so this must run before processLogic calls setAdapter; the header also occupies list
        // position 0.
        mGoldDetail.getRefreshableView().addHeaderView(mHead);

        //下拉刷新
        mGoldDetail.setMode(PullToRefreshBase.Mode.BOTH);
        mGoldDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                infoData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request, so a pull-up from page 1 asks for page 2
                // with type 2.
                page++;
                infoData(2);
            }
        });
    }

    //数据
    public void infoData(int butype) {
        // Passes butype through unchanged with the current page; the presenter decides which
        // callback answers.
        getPresenter().getGlodDetail(this,butype,page);
    }

    @Override
    protected void processLogic() {
        llLoading.setVisibility(View.VISIBLE);
        NoNetwork.setVisibility(View.GONE);
        mAdapter = new GoldListAdapter(this, mList);
        mGoldDetail.setAdapter(mAdapter);
        getPresenter().getGlodDetail(this,1,page);
    }

    @Override
    public GoldDetailPresenter createPresenter() {
        return new GoldDetailPresenter();
    }

    //重新刷新成功
    @Override
    public void reFreshSuccess(List<GoldDetailData> data) {
        // A refresh replaces the rows: the list is cleared first, then the shared append path
        // runs.
        mList.clear();
        addListData(data);
    }

    @Override
    public void addSuccess(List<GoldDetailData> data) {
        addListData(data);
    }

    //添加金币详情成功
    private void addListData(List<GoldDetailData> data){
        // Besides appending, this closes the refresh indicator and shows the list again, which
        // onNetworkFail or dataEmpty may have hidden.
        mList.addAll(data);
        mAdapter.notifyDataSetChanged();
        llLoading.setVisibility(View.GONE);
        mGoldDetail.setVisibility(View.VISIBLE);
        mGoldDetail.onRefreshComplete();
    }

    //网络失败界面
    @Override
    public void onNetworkFail(){
        llLoading.setVisibility(View.GONE);
        NoNetwork.setVisibility(View.VISIBLE);
        mGoldDetail.setVisibility(View.GONE);
    }

    //数据到底了
    @Override
    public void endPage(){
        // Posted on the list view, the end-of-list toast and indicator reset both wait one second.
        mGoldDetail.postDelayed(new Runnable() {
            @Override
            public void run() {
                DisplayUtil.showShortToast(GoldDetailActivity.this,R.string.bottom);
                mGoldDetail.onRefreshComplete();
            }
        }, 1000);
    }

    //有圈子
    @Override
    public void isAddGroup(String str){
        mGoldDetail.onRefreshComplete();
        llLoading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(GoldDetailActivity.this,str);
        // The toast shows first, and the screen closes two seconds later through a Handler on the
        // main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    //数据为空
    @Override
    public void dataEmpty(){
        llLoading.setVisibility(View.GONE);
        ivEmpty.setImageResource(R.mipmap.gold_empty);
        ivEmpty.setVisibility(View.VISIBLE);
        // The empty image takes the list's place, with the container background turned white
        // behind it.
        rlDetail.setBackgroundResource(R.color.white);
        mGoldDetail.setVisibility(View.GONE);
    }

    //未有qq
    @Override
    public void isBandQQ(String str){
        // Same toast-then-finish as isAddGroup, but the refresh indicator is not closed here.
        llLoading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(this,str);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

}
