/*
 * Searches partner orders by a typed keyword, shows the paged results in a pull-to-refresh list,
 * and keeps a short history of past keywords that the input field offers as suggestions.
 * addListener loads the saved history into the suggestion adapter and wires the refresh,
 * load-more, search, clear and back actions. searchOrder, onRefresh and onLoadMore all call
 * DataUtils.searchPartnerOrder with the shared page and searchKey, and each reply goes to the one
 * observer. The observer merges the rows into dataList and switches between the result list and
 * the placeholder scroll view. onDestroy writes the history back and cancels the stored request.
 */
package com.renbezo.shoppingdiary;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.PartnerOrderAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.OrderItemInfo;
import com.renbezo.bean.PartnerBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SpUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 查询列表
 */
public class SearchPartnerOrderActivity extends BaseActivity {

    XRecyclerView rv_data;
    ScrollView sv;

    ImageView imageView;
    AutoCompleteTextView autoTextView;
    TextView searchTv;
    TextView clearTv;
    ImageView backView;
    View loadingView;

    private RelativeLayout resultInfoLayout;

    private PartnerOrderAdapter adapter;
    private static final int TYPE = 0;
    /**
     * Backing rows for the result list; it is handed to the adapter in processLogic, and onNext
     * and clear change it before calling notifyDataSetChanged.
     */
    private List<OrderItemInfo> dataList = new ArrayList<>();
    private String searchKey = "";
    private int page = 1;
    /**
     * Last page number reported by the server; it starts at -1, so load-more sends nothing until a
     * first reply has set it.
     */
    private int endpage = -1;
    /**
     * Holds only the request started by searchOrder; the refresh and load-more requests are not
     * stored here, so clear and onDestroy cannot cancel them.
     */
    private Subscription subscription;

    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> stringAdapter;
    // 本地偏好数据存储工具
    private SpUtils sharedPreferencesUtil;

    @Override
    protected void loadViewLayout() {
        setTranslucentBar();
        setContentView(R.layout.activity_search_order);
    }

    @Override
    protected void findViews() {
        rv_data = (XRecyclerView) findViewById(R.id.order_lv);
        sv = (ScrollView) findViewById(R.id.scrollView);
        imageView = (ImageView) findViewById(R.id.iv_avatar);
        autoTextView = (AutoCompleteTextView) findViewById(R.id.order_num_tv);
        searchTv = (TextView) findViewById(R.id.tv_order_search);
        clearTv = (TextView) findViewById(R.id.tv_order_clear);
        backView = (ImageView) findViewById(R.id.iv_back);
        resultInfoLayout = (RelativeLayout) findViewById(R.id.rl_result_info);
        loadingView = findViewById(R.id.ll_loading);
    }

    @Override
    protected void addListener() {
        // 获取本地偏好设置数据，包含搜索关键字历史记录
        sharedPreferencesUtil = new SpUtils(this, "orderhistory");
        // The history read from the "orderhistory" preferences becomes the suggestion source and
        // is saved back under the same name in onDestroy.
        list = sharedPreferencesUtil.loadList();
        stringAdapter = new ArrayAdapter<String>(this, R.layout.item_auto_textview, list);
        // 设置自动完成的数据源
        autoTextView.setAdapter(stringAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_data.setLayoutManager(linearLayoutManager);
        rv_data.setNestedScrollingEnabled(false);
        rv_data.setHasFixedSize(false);

        rv_data.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current searchKey, so onNext clears dataList
                // before adding the new rows.
                page = 1;
                DataUtils.searchPartnerOrder(SearchPartnerOrderActivity.this, page, TYPE, searchKey, observer);
            }

            @Override
            public void onLoadMore() {
                page++;
                // page is raised before the check, so with endpage 3 and page 3 it becomes 4 and
                // no request is made; page stays past endpage until the next refresh or search
                // sets it back to 1.
                if (page > endpage) {
                    return;
                }
                DataUtils.searchPartnerOrder(SearchPartnerOrderActivity.this, page, TYPE, searchKey, observer);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        searchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchOrder();
                DisplayUtil.hideInputMethod(SearchPartnerOrderActivity.this);
            }
        });

        clearTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clear();
            }
        });
    }

    /**
     * Brings back the empty start state: no rows, the placeholder with the query image, an empty
     * input field and the stored request cancelled. page and searchKey keep their values.
     */
    private void clear() {
        dataList.clear();
        rv_data.refreshComplete();
        rv_data.noMoreLoading();
        rv_data.setVisibility(View.GONE);
        sv.setVisibility(View.VISIBLE);
        resultInfoLayout.setVisibility(View.GONE);
        imageView.setImageResource(R.mipmap.query_methods_big);
        adapter.notifyDataSetChanged();
        autoTextView.setText("");

        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void processLogic() {
        adapter = new PartnerOrderAdapter(this, dataList);
        rv_data.setAdapter(adapter);
    }

    private void searchOrder() {
        String s = autoTextView.getText().toString();
        // A blank keyword stops here with a toast, so no request is made and the history stays
        // unchanged.
        if (TextUtils.isEmpty(s)) {
            DisplayUtil.showShortToast(this, "查询内容不能为空!");
            return;
        }
        searchKey = s;
        page = 1;
        loadingView.setVisibility(View.VISIBLE);
        subscription = DataUtils.searchPartnerOrder(this, page, TYPE, searchKey, observer);
        // Once more than four keywords are held, the entry at index 4 is dropped before the new
        // keyword is added.
        if (list.size() > 4) {
            String remove = list.remove(4);
            stringAdapter.remove(remove);
            stringAdapter.notifyDataSetChanged();
        }
        // A keyword already in the history is not added again.
        if (!list.contains(searchKey)) {
            list.add(searchKey);
            stringAdapter.add(searchKey);
            stringAdapter.notifyDataSetChanged();
        }
    }

    private ObserverProgress<JsonDataResponse<PartnerBean<OrderItemInfo>>> observer = new ObserverProgress<JsonDataResponse<PartnerBean<OrderItemInfo>>>() {
        @Override
        protected void error(Throwable e) {
            DisplayUtil.showLongToast(SearchPartnerOrderActivity.this, R.string.net_error);
            // A failed later page is requested again on the next scroll.
            if (page > 1) {
                page--;
            }
            // With nothing shown yet the placeholder stays in view; otherwise only the
            // pull-to-refresh animation is stopped, so the rows already loaded remain.
            if (dataList.size() == 0) {
                rv_data.setVisibility(View.GONE);
                sv.setVisibility(View.VISIBLE);
            } else {
                rv_data.refreshComplete();
            }
            loadingView.setVisibility(View.GONE);
        }

        @Override
        public void onNext(JsonDataResponse<PartnerBean<OrderItemInfo>> orderBeanJsonDataResponse) {
            if (orderBeanJsonDataResponse.isOk()) {
                PartnerBean<OrderItemInfo> data = orderBeanJsonDataResponse.getData();
                if (data != null) {
                    endpage = data.getEndpage();
                    List<OrderItemInfo> lists = data.getLists();
                    // A first-page reply, from a new search or a refresh, replaces the old rows;
                    // later pages are appended.
                    if (page == 1) {
                        dataList.clear();
                    }
                    if (lists != null) {
                        dataList.addAll(lists);
                    }
                    // An empty result shows the placeholder with the result-info layout and the
                    // failure image instead of the list.
                    if (dataList.size() == 0) {
                        rv_data.setVisibility(View.GONE);
                        sv.setVisibility(View.VISIBLE);
                        resultInfoLayout.setVisibility(View.VISIBLE);
                        imageView.setImageResource(R.mipmap.order_failure_reason_big);
                    } else {
                        rv_data.setVisibility(View.VISIBLE);
                        sv.setVisibility(View.GONE);
                        rv_data.refreshComplete();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    rv_data.setVisibility(View.GONE);
                    sv.setVisibility(View.VISIBLE);
                }
            } else {
                // A response that is not OK changes the view only when nothing is shown yet; rows
                // already loaded stay visible.
                if (dataList.size() == 0) {
                    rv_data.setVisibility(View.GONE);
                    sv.setVisibility(View.VISIBLE);
                    resultInfoLayout.setVisibility(View.VISIBLE);
                    imageView.setImageResource(R.mipmap.order_failure_reason_big);
                }
            }
            loadingView.setVisibility(View.GONE);
        }

        @Override
        protected void completed() {
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 保存访问的关键字
        sharedPreferencesUtil.saveList(list);
        if (subscription != null) {
            subscription.unsubscribe();
        }
        loadingView.setVisibility(View.GONE);
    }
}
