/*
 * Shows the user's Score records in a paged XRecyclerView and acts as the PointView that
 * PointPresenter reports to. processLogic shows a progress dialog, attaches the adapter over
 * scoreList and requests page 1 with mode 1. Pull-to-refresh and load-more call the same getScore
 * with modes 1 and 2. Results arrive through refresh or addAllData, and outcomes through dataNull,
 * networkFail, noMore, completed, showRedeem or failInfo. completed stops both the list indicator
 * and the dialog.
 */
package com.renbezo.fagment;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.PointAdapter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.bean.Score;
import com.renbezo.callback.PointView;
import com.renbezo.presenter.PointPresenter;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 积分记录
 */

public class MyJiFenRecordFragment extends BaseMvpFragment<PointView, PointPresenter> implements PointView {

    @Bind(R.id.rcy_data)
    XRecyclerView rcy_data;

    @Bind(R.id.iv_default)
    ImageView iv_default;

    /**
     * Backing list handed to the adapter and changed in place.
     */
    private List<Score> scoreList = new ArrayList<>();

    private PointAdapter pointAdapter;
    /**
     * Page for the next request: reset to 1 on refresh and advanced by one on load-more.
     */
    private int page = 1;
    private LogoProgressDialog logo;

    public static MyJiFenRecordFragment newInstance() {
        MyJiFenRecordFragment fragment = new MyJiFenRecordFragment();
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jifen;
    }

    @Override
    public void addListener() {
        rcy_data.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().getScore(page, 1);
            }

            @Override
            public void onLoadMore() {
                page++;
                getPresenter().getScore(page, 2);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @NonNull
    @Override
    public PointPresenter createPresenter() {
        return new PointPresenter(mContext);
    }

    @Override
    public void processLogic() {
        // The dialog is created before the first request because completed() dereferences logo.
        logo = new LogoProgressDialog(mContext);
        logo.show();
        pointAdapter = new PointAdapter(mContext, scoreList);
        rcy_data.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_data.setAdapter(pointAdapter);
        // The second argument is 1 for the first load and for refresh, and 2 for load-more.
        getPresenter().getScore(page, 1);
    }

    @Override
    public void refresh(List<Score> list) {
        // Clearing first makes a refresh replace the rows. The placeholder is hidden only when the
        // new rows are non-empty.
        scoreList.clear();
        addData(list);
        if (!scoreList.isEmpty()) {
            iv_default.setVisibility(View.GONE);
        }
    }

    @Override
    public void addAllData(List<Score> list) {
        addData(list);
    }

    /**
     * Neither caller ends the loading indicator here; in this class only completed(), dataNull()
     * and networkFail() do that.
     */
    private void addData(List<Score> list) {
        scoreList.addAll(list);
        pointAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataNull() {
        // The image is set before it is shown, so the placeholder uses the income drawable.
        iv_default.setImageResource(R.mipmap.default_income);
        iv_default.setVisibility(View.VISIBLE);
        completed();
    }

    @Override
    public void networkFail() {
        DisplayUtil.showLongToast(mContext, R.string.net_error);
        completed();
    }

    @Override
    public void completed() {
        rcy_data.refreshComplete();
        // The check matters because completed can run after the dialog has already closed.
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
        // The copy button puts only the raw code on the clipboard, under the label "Label",
        // without the message text.
        DisplayUtil.showiOSCallBackDialog(mContext, "兑换成功", "您的激活码编号是\r\n" + data, "复制", new SweetAlertDialog.OnDialogClickListener() {
            @Override
            public void onClick(Dialog dialog, int which) {
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("Label", data));
                DisplayUtil.showLongToast(mContext, "复制成功");
            }
        });
    }

    @Override
    public void failInfo(String info) {
        DisplayUtil.showLongToast(mContext, info);
    }
}
