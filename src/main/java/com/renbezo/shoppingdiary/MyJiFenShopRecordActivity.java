/*
 * Lists points-store redemption records page by page, fetched through DataUtils into one
 * ObserverProgress that both fills the list and ends each load. processLogic sets the title, shows
 * a progress dialog, binds the adapter and asks for the first page. Pull-to-refresh and load-more
 * set page and call getRecord, which stores the mode in isRefresh for the observer to read. When a
 * load ends, with or without an error, the spinner stops, the dialog closes and handleEmptyView
 * swaps the list for the empty text if no records are held.
 */
package com.renbezo.shoppingdiary;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.JifenGoodRecordAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.JifenGoodRecord;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyJiFenShopRecordActivity extends BaseActivity {
    @Bind(R.id.rcy_data)
    XRecyclerView rcy_data;
    @Bind(R.id.tv_empty_view)
    TextView emptyView;
    @Bind(R.id.tv_jifen_title)
    TextView titleView;
    private List<JifenGoodRecord> recordList = new ArrayList<>();
    private JifenGoodRecordAdapter recordAdapter;
    private LogoProgressDialog logo;
    private int page = 1;
    protected int isRefresh; // 1 刷新 2 加载更多
    public static boolean isOK = true;
    /**
     * Holds the last page allowed, and -1 lifts the limit. It is static, so all instances share
     * it.
     */
    public static int endpage = 1;
    private ObserverProgress<List<JifenGoodRecord>> recordObserver = new ObserverProgress<List<JifenGoodRecord>>() {
        @Override
        public void onNext(List<JifenGoodRecord> jifenGoodRecords) {
            // A refresh clears the old records first, so page 1 replaces them instead of being
            // appended.
            if (isRefresh == 1) recordList.clear();
            recordList.addAll(jifenGoodRecords);
            recordAdapter.notifyDataSetChanged();
        }

        @Override
        protected void completed() {
            rcy_data.refreshComplete();
            if (logo.isShowing()) {
                logo.dismiss();
            }
            handleEmptyView();
        }

        @Override
        protected void error(Throwable e) {
            // The network toast shows only while the static isOK flag is false.
            if (!isOK) {
                DisplayUtil.showLongToast(MyJiFenShopRecordActivity.this, R.string.net_error);
            }
            rcy_data.refreshComplete();
            if (logo.isShowing()) {
                logo.dismiss();
            }
            handleEmptyView();
        }


    };
    private void handleEmptyView() {
        if (recordList.size() == 0) {
            rcy_data.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);

        } else {
            rcy_data.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.main_color);
        setContentView(R.layout.activity_myjifen);
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {
        rcy_data.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getRecord(1);
            }

            @Override
            public void onLoadMore() {
                page++;
                getRecord(2);
            }
        });
    }

    @OnClick(R.id.iv_back)
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void processLogic() {
        titleView.setText("积分商城兑换记录");
        logo = new LogoProgressDialog(MyJiFenShopRecordActivity.this);
        logo.show();
        recordAdapter = new JifenGoodRecordAdapter(this, recordList);
        rcy_data.setLayoutManager(new LinearLayoutManager(this));
        rcy_data.setAdapter(recordAdapter);
        getRecord(1);

    }

    private void getRecord(int isRefresh) {
        // With endpage at 1, a load-more raises page to 2 and 2 > 1 holds, so the list is told
        // there is no more and no request goes out. page is not lowered again afterwards.
        if (endpage != -1 && page > endpage) {
            rcy_data.noMoreLoading();
            return;
        }
        // This is set before the request so that onNext knows whether to clear the list.
        this.isRefresh = isRefresh;
        subscription = DataUtils.getJifenGoodRecord(this, "1", page, recordObserver);
    }


}
