/*
 * Shows a paged list of AShouyi records that AShouyiPresenter loads for the user id stored in the
 * "login" preferences. processLogic builds the list and adapter, reads the id and requests page 1.
 * Pull-to-refresh and load-more then call getData again with REFRESH or UNREFRESH. The presenter
 * answers through the ShouyiView callbacks, which replace or append to searchResultList, the list
 * the adapter shows, and switch between the loading, empty and offline views.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.AShouyiAdpter;
import com.renbezo.base.AShouyi;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.ShouyiView;
import com.renbezo.presenter.AShouyiPresenter;
import com.renbezo.utils.ConstantValue;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class AShouYiMingXiActivity extends BaseMvpActivity<ShouyiView, AShouyiPresenter> implements ShouyiView {

    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    private AShouyiAdpter a3Adpter;
    private ArrayList<AShouyi> searchResultList;
    @Bind(R.id.sc_no_network)
    RelativeLayout noNetRl;
    private LogoProgressDialog logo;
    /**
     * Next page to request: refresh resets it to 1 and load-more increases it before asking, so
     * the first load-more after the initial load requests page 2.
     */
    private int page = 1;
    /**
     * Neither OVER_TIME nor typeName is reassigned in this class, so every request sends null and
     * "all".
     */
    private String OVER_TIME = null;
    private int userId;
    private String typeName = "all";
    private SharedPreferences mSharedPreferences;

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_ashou_yi_ming_xi);
        setStatusBar(R.color.main_color);
        setAllowFullScreen(true);
    }

    @Override
    protected void addListener() {
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().getData(AShouYiMingXiActivity.this, userId, OVER_TIME, typeName, page, ConstantValue.REFRESH);
            }

            @Override
            public void onLoadMore() {
                page++;
                getPresenter().getData(AShouYiMingXiActivity.this, userId, OVER_TIME, typeName, page, ConstantValue.UNREFRESH);
            }
        });
    }

    @Override
    protected void processLogic() {
        loading.setVisibility(View.VISIBLE);
        logo = new LogoProgressDialog(this);
        //初始化集合
        searchResultList = new ArrayList<>();
        // A span count of 1 makes the grid a single-column list.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 1);
        mListView.setLayoutManager(layoutManager);

        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);

        // The adapter gets the same list instance, so rows change through clear/addAll on
        // searchResultList followed by notifyDataSetChanged.
        a3Adpter = new AShouyiAdpter(searchResultList, this);
        mListView.setAdapter(a3Adpter);
        //获取userid
        mSharedPreferences = getSharedPreferences("login", Context.MODE_PRIVATE);
        // Falls back to 0 when no id has been stored yet.
        userId = mSharedPreferences.getInt("user_id_renbezo", 0);
        getPresenter().getData(this, userId, OVER_TIME, typeName, page, ConstantValue.REFRESH);
    }


    @Override
    public void endPage() {

    }

    @NonNull
    @Override
    public AShouyiPresenter createPresenter() {
        return new AShouyiPresenter();
    }

    @Override
    public void addList1(List<AShouyi> resultsBean) {
        iv_no_data.setVisibility(View.GONE);
        if (resultsBean != null) {
            searchResultList.addAll(resultsBean);
            a3Adpter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void refreshList1(List<AShouyi> resultsBean) {
        iv_no_data.setVisibility(View.GONE);
        if (resultsBean != null) {
            searchResultList.clear();
            searchResultList.addAll(resultsBean);
            a3Adpter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void netWorkFail() {
        iv_no_data.setVisibility(View.GONE);
        // The full offline panel appears only when nothing has been shown yet; once rows are on
        // screen, a toast reports the failure and keeps them visible.
        if (searchResultList.size() == 0) {
            noNetRl.setVisibility(View.VISIBLE);
        } else {
            DisplayUtil.showLongToast(this, R.string.no_network);
        }
        completed();
    }


    @Override
    public void completed() {
        loading.setVisibility(View.GONE);
        // Stops the refresh or load-more indicator whatever the outcome was.
        mListView.refreshComplete();
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @Override
    public void noData() {
        loading.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.VISIBLE);
        mListView.refreshComplete();
        noNetRl.setVisibility(View.GONE);
    }
}
