/*
 * Shows the user's own requests in a pull-to-refresh list backed by demandList, which the adapter
 * reads and the activity changes in place before each notify. Pages are loaded through
 * DemandPresenter.judgePage with load type 1 for a fresh first page and 2 for the next page.
 * Results return through the DemandView callbacks: onRefreshSuccess replaces the list,
 * addListSuccess appends and advances page, and onNetworkFail and onFinish settle the loading,
 * empty and no-network views. The item detail and new-request screens are opened for a result, and
 * onActivityResult updates the opened item or inserts the new request.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.RequestAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.DemandList;
import com.renbezo.callback.DemandView;
import com.renbezo.presenter.DemandPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的帮帮购页面
 */

@Deprecated
public class BangGouSecondActivity extends BaseMvpActivity<DemandView, DemandPresenter> implements DemandView {
    @Bind(R.id.all_request_lv)
    PullToRefreshListView mLv;

    @Bind(R.id.loading)
    RelativeLayout loading;

    @Bind(R.id.empty_bang)
    ImageView emptyBang;

    @Bind(R.id.kai_rl_no_network_r)
    RelativeLayout netWorl;

    /**
     * Shared with the adapter and never reassigned; clear, addAll and add change it in place so
     * the adapter keeps seeing the same list.
     */
    private List<DemandList> demandList = new ArrayList<>();
    private RequestAdapter adapter;
    /**
     * Last page successfully loaded. It is reset to 1 on refresh or retry and increased only in
     * addListSuccess, so a failed pull-up leaves it unchanged.
     */
    private int page = 1;
    /**
     * Request codes that onActivityResult uses to tell the item detail screen (0) from the
     * new-request screen (1).
     */
    private static final int BANGGOU = 0;
    private static final int MYREQUEST = 1;
    /**
     * Index in demandList of the item last opened. It stays -1 until an item is tapped, and
     * onActivityResult ignores detail results while it is -1.
     */
    private int sign = -1;   // 标记更改的数据
    /**
     * Set by onNetworkFail and cleared in finishView. While it is true, onFinish leaves the empty
     * image untouched.
     */
    private boolean error = false;

    @OnClick({R.id.btn_header_right, R.id.btn_header_left, R.id.btn_retry_net})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_header_right:
                startActivityForResult(new Intent(this, MyRequestActivity.class), MYREQUEST);

                break;
            case R.id.btn_retry_net:           //重试
                // Retry starts again from the first page with load type 1, showing the spinner and
                // hiding the no-network panel until a callback arrives.
                page = 1;
                getPresenter().judgePage(this, page, 1);
                loading.setVisibility(View.VISIBLE);
                netWorl.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case BANGGOU:
                // A result code of 0 equals Activity.RESULT_CANCELED, which a plain back press
                // also returns. Example: with item 2 opened (sign = 2), a return with no data sets
                // demandList[2] to status "4", and a return with data sets it to "3".
                if (resultCode == 0 && sign != -1) {
                    if (data == null) {
                        demandList.get(sign).setStatus("4");
                    } else {
                        demandList.get(sign).setStatus("3");
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case MYREQUEST:
                // Inserting at index 0 places the newly submitted request at the top of the list
                // without reloading.
                if (resultCode == 0 && data != null) {
                    DemandList demand = (DemandList) data.getSerializableExtra("request");  //添加一条数据
                    demandList.add(0, demand);
                    adapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.allrequest_fragment);
        setShownTitle("我的帮帮购");
        setRightIconVisiblity(true);
        setRightText("我要提问");
    }

    @Override
    protected void addListener() {
        // Mode.BOTH turns on both pull-down (refresh) and pull-up (next page).
        mLv.setMode(PullToRefreshBase.Mode.BOTH);
        mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getPresenter().judgePage(BangGouSecondActivity.this, page, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page is requested, and page advances only once type 2 results arrive in
                // addListSuccess and are appended.
                getPresenter().judgePage(BangGouSecondActivity.this, page + 1, 2);
            }
        });

        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list reports positions with a header row counted first, so position 1 maps
                // to demandList index 0.
                int mpositon = position - 1;
                // Items with status "1" only show a toast and cannot be opened.
                if ("1".equals(demandList.get(mpositon).getStatus())) {
                    DisplayUtil.showShortToast(BangGouSecondActivity.this, "小编正在为您寻找商品中...");
                } else {
                    Intent intent = new Intent(BangGouSecondActivity.this, BangGouActivity.class);
                    intent.putExtra("id", demandList.get(mpositon).getId());
                    intent.putExtra("demands", demandList.get(mpositon).getDemands());
                    intent.putExtra("maxPrice", demandList.get(mpositon).getMaxPrice());
                    intent.putExtra("minPrice", demandList.get(mpositon).getMinPrice());
                    intent.putExtra("status", demandList.get(mpositon).getStatus());
                    startActivityForResult(intent, BANGGOU);
                    // Recorded so the result for request code BANGGOU knows which entry to update.
                    sign = mpositon;
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        // The adapter is attached to demandList before the first request so that later callbacks
        // have an adapter to notify.
        loading.setVisibility(View.VISIBLE);
        adapter = new RequestAdapter(this, demandList);
        mLv.setAdapter(adapter);
        getPresenter().judgePage(this, page, 1);
    }

    @NonNull
    @Override
    public DemandPresenter createPresenter() {
        return new DemandPresenter();
    }

    @Override
    public void onRefreshSuccess(List<DemandList> demandsList) {
        // Clearing before finishView appends makes a refresh replace the contents instead of
        // adding to them.
        demandList.clear();
        finishView(demandsList);
    }

    @Override
    public void addListSuccess(List<DemandList> demandsList) {
        // Example: page is 1, pull-up requests page 2, and this success sets page to 2 before
        // appending.
        page++;
        finishView(demandsList);
    }

    @Override
    public void pageEnd() {
        // When no further pages exist, the pull indicator is closed after a 1000 ms delay and page
        // is not advanced.
        mLv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLv.onRefreshComplete();
            }
        }, 1000);
    }

    @Override
    public void onNetworkFail() {
        // The list keeps its current rows; error stops onFinish from switching the empty image
        // over the no-network panel.
        error = true;
        loading.setVisibility(View.GONE);
        netWorl.setVisibility(View.VISIBLE);
        DisplayUtil.showShortToast(this, R.string.net_error);
        adapter.notifyDataSetChanged();
        mLv.onRefreshComplete();
    }

    @Override
    public void onFinish() {
        // Unless the last load failed, the empty image is shown exactly when demandList has no
        // rows.
        loading.setVisibility(View.GONE);
        if (!error) {      //加载失败或首次进入判断
            if (demandList != null && demandList.size() > 0) {
                emptyBang.setVisibility(View.GONE);
            } else {
                emptyBang.setVisibility(View.VISIBLE);
            }
        }
    }

    private void finishView(List<DemandList> demandsList) {
        error = false;
        // The empty image here depends only on the incoming batch, not on the rows already in
        // demandList.
        if (demandsList != null && demandsList.size() > 0) {
            emptyBang.setVisibility(View.GONE);
        } else {
            emptyBang.setVisibility(View.VISIBLE);
        }
        loading.setVisibility(View.GONE);
        netWorl.setVisibility(View.GONE);
        demandList.addAll(demandsList);
        adapter.notifyDataSetChanged();
        mLv.onRefreshComplete();
    }
}
