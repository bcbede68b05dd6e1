/*
 * Lists redeem records page by page. processLogic attaches the adapter built in addListener and
 * requests page 1. Pull-to-refresh and the retry button reset page to 1 and request with mode 1,
 * while load-more increments page and uses mode 2. The presenter answers through PointsRView:
 * refresh replaces the list, addAllData appends, and dataNull, networkFail and noMore show the
 * empty, offline and end-of-list states.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.PointsAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.bean.Redeem;
import com.renbezo.callback.PointsRView;
import com.renbezo.presenter.PointsRPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class PointsRActivity extends BaseMvpActivity<PointsRView, PointsRPresenter> implements PointsRView {

    @Bind(R.id.xv_base)
    XRecyclerView xv_base;
    @Bind(R.id.kai_rl_no_network_r)
    RelativeLayout no_network;
    @Bind(R.id.ic_no_points)
    ImageView ic_no_points;
    /**
     * Next page to request, starting at 1; onRefresh and again reset it, and onLoadMore advances
     * it.
     */
    private int page = 1;
    /**
     * Filled by refresh and addAllData, and read by the long-click dialog.
     */
    private List<Redeem> redeems;
    private PointsAdapter adapter;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.base_xrecyclerview);
        setShownTitle("兑换记录");
        setStatusBar();
    }



    @OnClick(R.id.btn_retry_net)
    public void again(View view){
        page = 1;
        no_network.setVisibility(View.GONE);
        getPresenter().getData(page,1);
    }

    @Override
    protected void addListener() {
        redeems = new ArrayList<>();
        adapter = new PointsAdapter(this,redeems);
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, Object obj, final int position) {

            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, Object obj, final int position) {
                // position is shifted down by one before indexing redeems, so list position 1
                // shows redeems.get(0). The dialog shows that record's code, and its button copies
                // the same code to the clipboard.
                DisplayUtil.showiOSCallBackDialog(PointsRActivity.this, "兑换信息", "您的激活码是：\r\n"+redeems.get(position-1).getCode(), "复制", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog sDialog, int which) {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        cmb.setPrimaryClip(ClipData.newPlainText("Label",redeems.get(position-1).getCode()));
                        DisplayUtil.showLongToast(PointsRActivity.this,"复制成功");
                    }
                });
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });
        xv_base.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().getData(page,1);
            }

            @Override
            public void onLoadMore() {
                // Increments before the request, so once pages 1 and 2 are loaded, the next call
                // asks for page 3.
                page ++;
                getPresenter().getData(page,2);
            }
        });
    }

    @Override
    protected void processLogic() {
        xv_base.setLayoutManager(new LinearLayoutManager(this));
        xv_base.setAdapter(adapter);
        getPresenter().getData(page,1);
    }

    @OnClick(R.id.btn_header_left)
    @Override
    public void left_finish(View v) {
        finish();
    }

    @NonNull
    @Override
    public PointsRPresenter createPresenter() {
        return new PointsRPresenter(this);
    }

    /**
     * Appends data, redraws the list and ends the XRecyclerView refresh or load-more indicator;
     * refresh and addAllData both use it.
     */
    public void noDataChangge(List<Redeem> data) {
        redeems.addAll(data);
        adapter.notifyDataSetChanged();
        xv_base.refreshComplete();
    }

    @Override
    public void refresh(List<Redeem> data) {
        // Clearing first makes a page-1 reply replace the old rows instead of adding to them.
        redeems.clear();
        noDataChangge(data);
    }

    @Override
    public void addAllData(List<Redeem> data) {
        noDataChangge(data);
    }

    @Override
    public void dataNull() {
        // Ends the indicator here because this path does not go through noDataChangge.
        ic_no_points.setVisibility(View.VISIBLE);
        xv_base.refreshComplete();
    }

    @Override
    public void networkFail() {
        no_network.setVisibility(View.VISIBLE);
        xv_base.refreshComplete();
    }

    @Override
    public void completed() {
        // Hides the offline panel once a request completes.
        no_network.setVisibility(View.GONE);
    }

    @Override
    public void noMore() {
        xv_base.noMoreLoading();
    }
}
