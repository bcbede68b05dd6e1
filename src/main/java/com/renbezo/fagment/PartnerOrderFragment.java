/*
 * Shows a paged list of partner orders for one order type and passes the income figures from each
 * response to the hosting activity. processLogic reads the type argument, attaches the adapter
 * over dataList and asks for page one. Pull-to-refresh resets to page one, and load-more moves
 * forward one page until it passes endpage. Every request goes through DataUtils.getPartnerOrder
 * with the one shared observer, so page is shared state: the listener sets it, initData sends it,
 * and the observer reads it to decide whether to replace or append rows and to roll back after a
 * failure.
 */
package com.renbezo.fagment;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.PartnerOrderAdapter;
import com.renbezo.base.BaseFragment2;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.OrderItemInfo;
import com.renbezo.bean.PartnerBean;
import com.renbezo.shoppingdiary.PartnerOrderActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class PartnerOrderFragment extends BaseFragment2 {
    private XRecyclerView rv_data;
    private ImageView emptyIv;
    private View loadingView;

    private Subscription subscription;
    /**
     * Order category read from the arguments and sent with every request.
     */
    private int type;
    /**
     * page is the 1-based page being requested, and endpage is the last page reported by the
     * latest response; because endpage starts at 1, a load-more before any reply moves page to 2,
     * which is past endpage, so no request is sent.
     */
    private int page = 1;
    private int endpage = 1;
    private PartnerOrderAdapter adapter;

    /**
     * The type is kept in the arguments Bundle under "type" so processLogic can read it back,
     * including after the framework recreates the fragment.
     */
    public static final PartnerOrderFragment newInstance(int type) {
        PartnerOrderFragment fragment = new PartnerOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    private List<OrderItemInfo> dataList = new ArrayList<>();

    @Override
    public void findViews() {
        rv_data = (XRecyclerView) findViewById(R.id.order_lv);
        emptyIv = (ImageView) findViewById(R.id.iv_empty);
        loadingView = findViewById(R.id.ll_loading);
    }

    @Override
    public void addListener() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        rv_data.setLayoutManager(linearLayoutManager);
        rv_data.setNestedScrollingEnabled(false);
        rv_data.setHasFixedSize(false);
        rv_data.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                initData(1);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the bound check: with endpage 3, page 2 becomes 3
                // and is fetched, while page 3 becomes 4 and only ends the loading indicator.
                page++;
                if (page > endpage) {
                    rv_data.refreshComplete();
                } else {
                    initData(2);
                }

            }
        });
    }

    @Override
    public void processLogic() {
        Bundle bundle = getArguments();
        type = bundle.getInt("type", 0);

        adapter = new PartnerOrderAdapter(getActivity(), dataList);
        rv_data.setAdapter(adapter);
        loadingView.setVisibility(View.VISIBLE);
        initData(1);
    }

    /**
     * loadType 1 forces a first-page load; any other value keeps the page already advanced by
     * onLoadMore. The subscription is kept so onDestroy can cancel the latest request.
     */
    private void initData(int loadType) {
        if (loadType == 1) {
            page = 1;
        }
        subscription = DataUtils.getPartnerOrder(getContext(), page, type, observer);
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_partner_order;
    }

    /**
     * One observer serves every request, so it decides between replace and append by the current
     * page field, not by the call that started it.
     */
    private ObserverProgress<JsonDataResponse<PartnerBean<OrderItemInfo>>> observer = new ObserverProgress<JsonDataResponse<PartnerBean<OrderItemInfo>>>() {

        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
            // Undoes the increment from onLoadMore so the same page is asked for again next time;
            // for example, a failure on page 3 sets page back to 2, and the next load-more asks
            // for 3 again.
            if (page > 1) {
                page--;
            }
            if (getActivity() != null) {
                DisplayUtil.showLongToast(getActivity(), R.string.net_error);
            }
            // With no rows loaded, the empty image takes the list's place; otherwise existing rows
            // stay and only the list's loading indicator is stopped.
            if (dataList.size() == 0) {
                rv_data.setVisibility(View.GONE);
                emptyIv.setVisibility(View.VISIBLE);
            } else {
                rv_data.refreshComplete();
            }
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onNext(JsonDataResponse<PartnerBean<OrderItemInfo>> response) {
            if (response.isOk()) {
                PartnerBean<OrderItemInfo> data = response.getData();
                FragmentActivity activity = getActivity();
                if (activity != null && data != null) {
                    // Each response updates the bound that onLoadMore checks.
                    endpage = data.getEndpage();
                    // The host is cast to PartnerOrderActivity so it can show the estimate and
                    // total payment figures; hosting this fragment in any other activity throws
                    // ClassCastException here.
                    PartnerBean.Income income = data.getIncome();
                    ((PartnerOrderActivity) activity).refresh(income.getEstimateIncome(), income.getTotalPayments());
                }

                List<OrderItemInfo> lists = data.getLists();
                // Page one replaces everything shown, and later pages append; for example, a
                // refresh that returns 10 rows leaves exactly 10.
                if (page == 1) {
                    dataList.clear();
                }
                dataList.addAll(lists);
                if(dataList.size()==0){
                    rv_data.setVisibility(View.GONE);
                    emptyIv.setVisibility(View.VISIBLE);
                }else{
                    rv_data.setVisibility(View.VISIBLE);
                    emptyIv.setVisibility(View.GONE);
                    rv_data.refreshComplete();
                    adapter.notifyDataSetChanged();
                }
            } else {
                // A response that is not ok keeps any rows already shown and shows the empty image
                // only when nothing has been loaded.
                if (dataList.size() == 0) {
                    rv_data.setVisibility(View.GONE);
                    emptyIv.setVisibility(View.VISIBLE);
                }
            }
            // The first-load indicator is hidden whatever the response held.
            loadingView.setVisibility(View.GONE);
        }

    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the request still in flight so the observer does not touch views after the
        // fragment is destroyed.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        loadingView.setVisibility(View.GONE);
    }
}
