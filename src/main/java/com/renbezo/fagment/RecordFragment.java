/*
 * Shows a paged record list for the type given to newInstance, loaded through
 * DataUtils.getJifenGoodRecord. processLogic shows a progress dialog, attaches the adapter and
 * requests page one. Refresh resets the page, and load-more increments it, while getRecord stops
 * with noMoreLoading once page passes endpage. The shared observer ob either replaces or appends
 * rows according to isRefresh, and its completed and error callbacks end the refresh, close the
 * dialog and switch the empty image. endpage is copied from the static
 * MyJiFenShopRecordActivity.endpage, not taken from the response, so the limit depends on what
 * that activity last stored.
 */
package com.renbezo.fagment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.JifenGoodRecordAdapter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.JifenGoodRecord;
import com.renbezo.callback.NullView;
import com.renbezo.presenter.NullPresenter;
import com.renbezo.shoppingdiary.MyJiFenShopRecordActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class RecordFragment extends BaseMvpFragment<NullView, NullPresenter> implements NullView {

    @Bind(R.id.rcy_data)
    XRecyclerView rcy_data;
    @Bind(R.id.iv_default)
    ImageView iv_default;
    private LogoProgressDialog logo;
    private List<JifenGoodRecord> recordList = new ArrayList<>();
    private int page = 1;
    /**
     * A value of -1 turns off the page-limit check in getRecord.
     */
    public int endpage = 1;
    /**
     * Decides what error shows: when true, the default image on page one; when false, a
     * network-error toast. Nothing in this class changes it.
     */
    public boolean isOK = true;
    private String type = "1";// 1，积分；2，红包
    private JifenGoodRecordAdapter recordAdapter;

    public static RecordFragment newInstance(String type) {
        RecordFragment fragment = new RecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_record;
    }

    /**
     * The empty image appears only when the first page has no rows; on later pages the list stays
     * visible even if a page came back empty. For example, page 3 returning nothing still shows
     * the earlier rows.
     */
    private void handleEmptyView() {
        if (page == 1) {
            if (recordList.size() == 0) {
                rcy_data.setVisibility(View.GONE);
                iv_default.setImageResource(R.mipmap.default_record);
                iv_default.setVisibility(View.VISIBLE);
            } else {
                rcy_data.setVisibility(View.VISIBLE);
                iv_default.setVisibility(View.GONE);
            }
        } else {
            rcy_data.setVisibility(View.VISIBLE);
            iv_default.setVisibility(View.GONE);
        }
    }

    @Override
    public void addListener() {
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

    @Override
    public void processLogic() {
        Bundle bundle = getArguments();
        type = bundle.getString("type");
        logo = new LogoProgressDialog(mContext);
        logo.show();
        recordAdapter = new JifenGoodRecordAdapter(mContext, recordList);
        rcy_data.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_data.setAdapter(recordAdapter);
        getRecord(1);
    }

    /**
     * Set by getRecord before each request; the value 1 makes onNext clear the old rows before
     * appending.
     */
    protected int isRefresh;

    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }

    private ObserverProgress<List<JifenGoodRecord>> ob = new ObserverProgress<List<JifenGoodRecord>>() {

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
            if (isOK) {
                if (page == 1) {
                    iv_default.setImageResource(R.mipmap.default_record);
                    iv_default.setVisibility(View.VISIBLE);
                }
            }else {
                DisplayUtil.showLongToast(getActivity(), R.string.net_error);
            }

            rcy_data.refreshComplete();
            if (logo.isShowing()) {
                logo.dismiss();
            }

            handleEmptyView();
        }

        @Override
        public void onNext(List<JifenGoodRecord> list) {
            // The limit is read again on every result, so a changed static value takes effect on
            // the next load-more.
            endpage = MyJiFenShopRecordActivity.endpage;
            if (isRefresh == 1) {
                recordList.clear();
            }
            recordList.addAll(list);
            recordAdapter.notifyDataSetChanged();
        }
    };

    private void getRecord(int isRefresh) {
        // -1 means no known limit. Otherwise a page past the limit tells the list there is nothing
        // more and sends no request; for example, with endpage 2, page 3 stops here.
        if (endpage != -1) {
            if (page > endpage) {
                rcy_data.noMoreLoading();
                return;
            }
        }
        // Kept in a field because the shared observer receives only the data, not the arguments of
        // the call that started the request.
        this.isRefresh = isRefresh;
        DataUtils.getJifenGoodRecord(mContext, type, page, ob);
    }
}
