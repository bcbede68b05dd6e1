/*
 * Shows a paged list of RedBean entries in a pull-to-refresh list, with a placeholder image when
 * there is no data. processLogic shows a progress dialog, attaches the adapter and asks the
 * presenter for page 1; the pull and load-more gestures then ask for page 1 again or for the next
 * page. The presenter answers through the RedBeanView callbacks, which fill or replace the shared
 * list, and completed stops the list's spinner and the dialog.
 */
package com.renbezo.fagment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.RedDetaileAdapter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.bean.RedBean;
import com.renbezo.callback.RedBeanView;
import com.renbezo.presenter.RedBeanPresenter;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class MyRedFragment extends BaseMvpFragment<RedBeanView, RedBeanPresenter> implements RedBeanView {
    @Bind(R.id.rcy_data)
    XRecyclerView rcy_data;
    @Bind(R.id.iv_default)
    ImageView iv_default;
    private RedDetaileAdapter pointAdapter;
    private List<RedBean> redBeanList = new ArrayList<>();
    /**
     * Next page to request: reset to 1 on refresh and incremented before each load-more request,
     * so two loads after a refresh ask for pages 2 and then 3.
     */
    private int page = 1;
    private LogoProgressDialog logo;

    public static MyRedFragment newInstance() {
        return new MyRedFragment();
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
    public void processLogic() {
        logo = new LogoProgressDialog(mContext);
        logo.show();
        pointAdapter = new RedDetaileAdapter(mContext, redBeanList);
        rcy_data.setLayoutManager(new LinearLayoutManager(mContext));
        rcy_data.setAdapter(pointAdapter);
        getPresenter().getScore(page, 1);
    }

    @Override
    public RedBeanPresenter createPresenter() {
        return new RedBeanPresenter(mContext);
    }

    @Override
    public void refresh(List<RedBean> list) {
        // Clearing first makes a refresh replace the list rather than append to it; the
        // placeholder that dataNull may have shown is hidden again.
        redBeanList.clear();
        iv_default.setVisibility(View.GONE);
        addData(list);

    }

    @Override
    public void addAllData(List<RedBean> list) {
        addData(list);
    }

    private void addData(List<RedBean> list) {
        redBeanList.addAll(list);
        pointAdapter.notifyDataSetChanged();
    }

    @Override
    public void dataNull() {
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
        // The dialog is created in processLogic, so this must not run before it; the check stops
        // later calls from dismissing a dialog already closed.
        if (logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    public void noMore() {
        rcy_data.noMoreLoading();
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_jifen;
    }
}
