/*
 * Shows a pull-to-refresh, paged list of BangGouListBean entries fetched through BangGouPresenter,
 * and opens DemandReplyActivity for a tapped entry. Requests go out through initData with a load
 * type and the shared page counter, and the presenter answers through the BangGouView callbacks: a
 * refresh replaces the list and a load-more appends to it. The list field backs the adapter, so
 * both callbacks change it in place and then notify the adapter. On a failed request the page
 * counter steps back when above 1, and if nothing has loaded yet a no-network panel with a retry
 * button replaces the list.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.HelpAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.bean.BangGouListBean;
import com.renbezo.callback.BangGouView;
import com.renbezo.presenter.BangGouPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * product:帮购,  热门回答
 */
@Deprecated
public class HotAnswerActivity extends BaseMvpActivity<BangGouView,BangGouPresenter> implements BangGouView {


    @OnClick({R.id.btn_header_left,R.id.btn_header_right,R.id.btn_retry_net})
    public void onClick(View v){
        // Retry sends a type-1 request with the current page and swaps the no-network panel for
        // the loading view until a callback hides it again.
        switch (v.getId()){
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_header_right:
                startActivity(new Intent(this,MyRequestActivity.class));
                break;
            case R.id.btn_retry_net:
                initData(1);
                loading.setVisibility(View.VISIBLE);
                noNetRl.setVisibility(View.GONE);
                break;
        }
    }
    @Bind(R.id.ll_loading) RelativeLayout loading;
    @Bind(R.id.hot_rl_no_network) RelativeLayout noNetRl;
    @Bind(R.id.hf_btn_gofirstgv)
    Button mGofirst;
    @Bind(R.id.hotsale_lv) XRecyclerView mListView;
    @Bind(R.id.rl_head) RelativeLayout rlHead;
    /**
     * Backs the adapter directly; only reFreshSuccess clears it, and otherwise it grows by
     * appending.
     */
    private List<BangGouListBean> BangGouBeanlist = new ArrayList<BangGouListBean>();
    private HelpAdapter adapter;
    /**
     * Page sent with each request: 1 for the first load and for refresh, and incremented before
     * each load-more.
     */
    private int page = 1;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.banggou_fragment);
        setBackIconVisibility(true);
        setShownTitle("热门回答");
        setRightText("我要找款");
        setRightIconVisiblity(true);
    }


    @Override
    public void addListener() {

        adapter = new HelpAdapter(this,BangGouBeanlist);
        mListView.setAdapter(adapter);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object data, int position) {
                // Position is shifted down by one before indexing, so position 1 opens the first
                // entry, whose id goes out as the demid extra.
                BangGouListBean bean = BangGouBeanlist.get(position - 1);
                if (bean != null) {
                    Intent intent1 = new Intent(HotAnswerActivity.this, DemandReplyActivity.class);
                    intent1.putExtra("demid", bean.getId());
                    startActivity(intent1);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object data, int position) {
                return false;
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mListView.setLayoutManager(manager);
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1 and asks with type 1; load-more first moves, e.g., from
                // page 1 to 2, then asks with type 2.
                page=1;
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
    public void processLogic() {
        loading.setVisibility(View.VISIBLE);
        rlHead.setVisibility(View.GONE);
        initData(1);
    }

    private void initData(int loadType) {
        getPresenter().getBrandsList(this,loadType, page);

    }

    @Override
    public BangGouPresenter createPresenter() {
        return new BangGouPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (adapter != null) {
            // Redraws the list each time the activity starts again, once addListener has created
            // the adapter.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reFreshSuccess(List<BangGouListBean> result) {
        BangGouBeanlist.clear();
        saveData(result);
    }

    @Override
    public void addSuccess(List<BangGouListBean> result) {
        saveData(result);
    }

    @Override
    public void initLogo(List<Integer> items) {

    }

    private void saveData(List<BangGouListBean> items){
        BangGouBeanlist.addAll(items);
        // Relies on the adapter created in addListener; it also ends the refresh or load-more
        // indicator and shows the list in place of the loading and no-network views.
        adapter.notifyDataSetChanged();
        mListView.refreshComplete();
        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }


    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, R.string.no_network);
        mListView.refreshComplete();
        // A failed load-more leaves page advanced; step it back so the same page is requested again.
        if (page > 1) {
            page--;
        }
        // When entries are already shown, the list stays visible and only the toast reports the
        // failure.
        if (BangGouBeanlist != null && BangGouBeanlist.size() > 0) {

        } else {
            mListView.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void endLoad() {
        // Called when the presenter has no more data; the list stops offering load-more.
        mListView.noMoreLoading();
    }
}
