/*
 * Shows a paged list of FlauntDetailData entries under a fixed three-column header. It supports
 * pull-down refresh, pull-up paging, a retry button on the offline panel and an empty-state image.
 * infoData passes a type of 1 (refresh) or 2 (load more), together with the shared page counter,
 * to getGlodDetail. The FlauntDetailView callbacks below receive the outcome. mList is cleared on
 * refresh and appended to on load more, while isAddGroup and isBandQQ show a message and close the
 * screen after two seconds.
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
import com.renbezo.adapter.FlauntListAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.FlauntDetailData;
import com.renbezo.callback.FlauntDetailView;
import com.renbezo.presenter.FlauntDetailPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 晒单详情
 */
public class FlauntDetailActivity extends BaseMvpActivity<FlauntDetailView, FlauntDetailPresenter> implements FlauntDetailView {

    @Bind(R.id.rl_detail)
    RelativeLayout rlDetail;
    @Bind(R.id.lv_golddetail)
    PullToRefreshListView mGoldDetail;// 晒单listview
    @Bind(R.id.kai_rl_no_network_r)
    RelativeLayout NoNetwork;// 没网络
    @Bind(R.id.ll_loading)
    RelativeLayout llLoading;// loding界面
    @Bind(R.id.iv_list_empty)
    ImageView ivEmpty;
    private FlauntListAdapter mAdapter;
    private TextView tvTitle1, tvTitle2, tvTitle3;//分别为日期，订单，状态
    /**
     * The page of the last request: refresh and retry reset it to 1, and each pull-up increments
     * it before asking.
     */
    private int page = 1;
    /**
     * Created with the activity and never reassigned, so the instance handed to the adapter in
     * processLogic receives every change.
     */
    private List<FlauntDetailData> mList = new ArrayList<FlauntDetailData>();

    @OnClick({R.id.btn_header_left, R.id.btn_retry_net})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_retry_net:
                // The loading panel is shown and the offline panel hidden before the request, and
                // page is reset, so a retry reloads from the first page as a refresh.
                llLoading.setVisibility(View.VISIBLE);
                NoNetwork.setVisibility(View.GONE);
                page = 1;
                infoData(1);
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_gold_detail);
        setBackIconVisibility(true);
        setStatusBar();
        setShownTitle("我的晒单");
    }

    @Override
    protected void addListener() {
        View head = View.inflate(FlauntDetailActivity.this, R.layout.golddetail_head, null);
        tvTitle1 = (TextView) head.findViewById(R.id.tv_title1);
        tvTitle2 = (TextView) head.findViewById(R.id.tv_title2);
        tvTitle3 = (TextView) head.findViewById(R.id.tv_title3);
        // The header row belongs to the inner ListView itself, so it scrolls with the entries and
        // sits above the first one.
        mGoldDetail.getRefreshableView().addHeaderView(head);
        tvTitle1.setText("日期");
        tvTitle2.setText("订单");
        tvTitle3.setText("状态");

        // BOTH enables pulling from the top and from the bottom; the two directions map to refresh
        // and load more below.
        mGoldDetail.setMode(PullToRefreshBase.Mode.BOTH);
        mGoldDetail.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                page = 1;
                infoData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // Example: after page 1 has loaded, pulling up requests page 2 with type 2 and
                // addSuccess appends it. Pulling down then requests page 1 with type 1, and
                // reFreshSuccess replaces the list.
                ++page;
                infoData(2);

            }
        });
    }

    /**
     * 获取数据
     *
     * @param type 1.刷新 2.加载
     */
    public void infoData(int type) {
        getPresenter().getGlodDetail(this, type, page);
    }

    @Override
    protected void processLogic() {
        llLoading.setVisibility(View.VISIBLE);
        NoNetwork.setVisibility(View.GONE);
        mAdapter = new FlauntListAdapter(FlauntDetailActivity.this, mList);
        mGoldDetail.setAdapter(mAdapter);
        // Equivalent to infoData(1) while page is still 1, so the first load is a refresh.
        getPresenter().getGlodDetail(this, 1, page);
    }

    @Override
    public FlauntDetailPresenter createPresenter() {
        return new FlauntDetailPresenter();
    }

    /**
     * @desc 刷新数据
     * @params list 数据集合
     */
    @Override
    public void reFreshSuccess(List<FlauntDetailData> list) {
        // Clearing before addListData makes a refresh replace the list, whereas load more only
        // appends.
        mList.clear();
        addListData(list);
    }

    /**
     * @desc 加载更多数据
     * @params list 数据集合
     */
    @Override
    public void addSuccess(List<FlauntDetailData> list) {
        addListData(list);
    }

    /**
     * @params list 新集合
     * @desc 添加数据
     */
    private void addListData(List<FlauntDetailData> list) {
        // list must be non-null here. After the update, the loading panel is hidden, the list is
        // shown again in case a failure or empty result hid it, and the pull indicator is ended.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        llLoading.setVisibility(View.GONE);
        mGoldDetail.setVisibility(View.VISIBLE);
        mGoldDetail.onRefreshComplete();
    }

    @Override
    public void onNetworkFail() {
        // Hides the list even if items are loaded; the retry button on the offline panel is the
        // way back.
        llLoading.setVisibility(View.GONE);
        NoNetwork.setVisibility(View.VISIBLE);
        mGoldDetail.setVisibility(View.GONE);
    }

    /**
     * @desc 没有更多数据
     */
    @Override
    public void endPage() {
        // The toast and the end of the pull indicator run one second later, so the pull-up
        // indicator stays visible briefly first.
        mGoldDetail.postDelayed(new Runnable() {
            @Override
            public void run() {
                DisplayUtil.showShortToast(FlauntDetailActivity.this, R.string.bottom);
                mGoldDetail.onRefreshComplete();

            }
        }, 1000);
    }

    @Override
    public void isAddGroup(String msg) {
        mGoldDetail.onRefreshComplete();
        llLoading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(FlauntDetailActivity.this, msg);
        // The activity closes two seconds after showing msg; the Handler created here posts the
        // finish to this thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

    /**
     * @desc 数据为空
     */
    @Override
    public void dataEmpty() {
        // Replaces the list with the empty image on a white background; the list stays hidden
        // until addListData shows it again.
        llLoading.setVisibility(View.GONE);
        ivEmpty.setImageResource(R.mipmap.flaunt_empty);
        ivEmpty.setVisibility(View.VISIBLE);
        rlDetail.setBackgroundResource(R.color.white);
        mGoldDetail.setVisibility(View.GONE);

    }

    @Override
    public void isBandQQ(String msg) {
        // Unlike isAddGroup, this does not end the pull indicator; it hides the loading panel,
        // shows msg and closes the screen after two seconds.
        llLoading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(FlauntDetailActivity.this, msg);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 2000);
    }

}
