/*
 * Shows the user's points records in a pull-to-refresh list and hands all loading to
 * PointPresenter, which reports back through the PointView callbacks. processLogic shows a
 * progress dialog, attaches the adapter to scoreList and asks for page 1 in refresh mode. Later
 * pulls ask for page 1 again or for the next page. refresh replaces the list and addAllData
 * appends to it, both through addData. completed stops the list's spinner and closes the dialog,
 * and dataNull and networkFail show a toast before calling it.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.PointAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.Score;
import com.renbezo.callback.PointView;
import com.renbezo.presenter.PointPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class MyJiFenRecordActivity extends BaseMvpActivity<PointView, PointPresenter> implements PointView {
    @Bind(R.id.rcy_data)
    XRecyclerView rcy_data;
    /**
     * This is the backing list shared with the adapter, so it is changed in place and never
     * reassigned.
     */
    private List<Score> scoreList = new ArrayList<>();
    private PointAdapter pointAdapter;
    private LogoProgressDialog logo;
    /**
     * Holds the page requested last. A refresh sets it back to 1 and a load-more raises it first,
     * so two load-mores after the start ask for page 3.
     */
    private int page = 1;

    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.main_color);
        setContentView(R.layout.activity_myjifen);
    }

    @Override
    protected void addListener() {
        rcy_data.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // The second argument tells the presenter the mode: 1 for a refresh, 2 for a
                // load-more.
                getPresenter().getScore(page, 1);
            }

            @Override
            public void onLoadMore() {
                page++;
                getPresenter().getScore(page, 2);
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    @NonNull
    public PointPresenter createPresenter() {
        return new PointPresenter(this);
    }

    @Override
    protected void processLogic() {

        logo = new LogoProgressDialog(MyJiFenRecordActivity.this);
        logo.show();
        setAllowFullScreen(true);
        pointAdapter = new PointAdapter(this, scoreList);
        rcy_data.setLayoutManager(new LinearLayoutManager(this));
        rcy_data.setAdapter(pointAdapter);
        getPresenter().getScore(page, 1);

    }

    @Override
    public void refresh(List<Score> list) {
        scoreList.clear();
        addData(list);
    }

    @Override
    public void addAllData(List<Score> list) {
        addData(list);
    }

    /**
     * notifyDataSetChanged redraws the whole list, since items here are only appended or cleared.
     */
    private void addData(List<Score> list) {
        scoreList.addAll(list);
        pointAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataNull() {
        DisplayUtil.showLongToast(this, R.string.no_date);
        completed();
    }

    @Override
    public void networkFail() {
        DisplayUtil.showLongToast(this, R.string.net_error);
        completed();
    }


    @Override
    public void completed() {
        rcy_data.refreshComplete();
        // The dialog is shown once, in processLogic, so later calls find it closed and skip the
        // dismiss.
        if (logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    public void noMore() {
        rcy_data.noMoreLoading();
    }

    @Override
    public void showRedeem(final String data) {
        // The dialog's button copies the code as plain text to the system clipboard and then shows
        // a toast.
        DisplayUtil.showiOSCallBackDialog(this, "兑换成功", "您的激活码编号是\r\n" + data, "复制", new SweetAlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, int type) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", data));
                DisplayUtil.showLongToast(MyJiFenRecordActivity.this, "复制成功");
            }
        });
    }


    @Override
    public void failInfo(String msg) {
        DisplayUtil.showLongToast(this, msg);
    }
}
