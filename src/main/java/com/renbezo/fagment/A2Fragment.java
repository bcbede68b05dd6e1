/*
 * Paged list fragment whose data comes from a Mosby TDetailPresenter. processLogic sets up a
 * single-column XRecyclerView over searchResultList, reads the user level from the "login"
 * preferences and requests page 1 with REFRESH. Pull-to-refresh resets page to 1; load-more
 * increments it and requests with UNREFRESH. The presenter answers through TDetailView:
 * refreshList1 replaces the items, addList1 appends, noData shows an empty image and netWorkFail
 * reports the failure. Each of these hides the loading view and ends the list's refresh state.
 */
package com.renbezo.fagment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.ATDetailAdpter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.bean.AXianshi;
import com.renbezo.callback.TDetailView;
import com.renbezo.presenter.TDetailPresenter;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.ConstantValue;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ValidFragment")
public class A2Fragment extends BaseMvpFragment<TDetailView, TDetailPresenter> implements
        TDetailView {
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    @Bind(R.id.sc_no_network)
    RelativeLayout noNetRl;
    /**
     * Replaced by the constructor argument before any request is made.
     */
    private String key = "0";
    private int page = 1;
    /**
     * Replaced in processLogic by the level stored in preferences.
     */
    private String level = "1";
    /**
     * This list is handed to the adapter; the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private ArrayList<AXianshi> searchResultList;
    private ATDetailAdpter tljAdpter;
    private LogoProgressDialog logo;
    private boolean istrue;
    private SharedPreferences mSharedPreferences;

    @SuppressLint("ValidFragment")
    public A2Fragment(String key, boolean istrue) {
        this.istrue = istrue;
        this.key = key;
    }
    @Override
    public void addListener() {
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getPresenter().getData(getActivity(), page, key, level, ConstantValue.REFRESH);
            }

            @Override
            public void onLoadMore() {
                // The page is advanced before the request; after pages 1 and 2 have loaded,
                // load-more asks for page 3.
                page++;
                getPresenter().getData(getActivity(), page, key, level, ConstantValue.UNREFRESH);
            }
        });
    }
    @Override
    public void processLogic() {
        logo = new LogoProgressDialog(getActivity());
        searchResultList = new ArrayList<AXianshi>();
        // A span count of 1 makes the grid a plain single-column list.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        tljAdpter = new ATDetailAdpter(istrue, searchResultList,getActivity());
        mListView.setAdapter(tljAdpter);
        mSharedPreferences = getActivity().getSharedPreferences("login", Context.MODE_PRIVATE);
        // The level is stored as an int under "level", with 1 as the default, and sent as text; a
        // stored 2 becomes "2".
        level = mSharedPreferences.getInt("level", 1) + "";
        // The first request matches onRefresh: page 1 with REFRESH.
        getPresenter().getData(getActivity(), page, key, level, ConstantValue.REFRESH);
    }
    @Override
    public int getContentView() {
        return R.layout.fragment_a2;
    }
    @Override
    public TDetailPresenter createPresenter() {
        return new TDetailPresenter();
    }

    @Override
    public void addList1(List<AXianshi> object) {
        iv_no_data.setVisibility(View.GONE);
        // A null list leaves the current items unchanged but still ends the loading state.
        if (object != null) {
            searchResultList.addAll(object);
            tljAdpter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void refreshList1(List<AXianshi> object) {
        iv_no_data.setVisibility(View.GONE);
        if (object != null) {
            // Clearing before addAll makes a refresh replace the old items instead of adding to
            // them.
            searchResultList.clear();
            searchResultList.addAll(object);
            tljAdpter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void netWorkFail() {
        iv_no_data.setVisibility(View.GONE);
        // With nothing shown yet, the full no-network panel appears. Otherwise a toast keeps the
        // existing items visible.
        if (searchResultList.size() == 0) {
            noNetRl.setVisibility(View.VISIBLE);
        } else {
            DisplayUtil.showLongToast(getActivity(), R.string.no_network);
        }
        completed();

    }
    @Override
    public void completed() {
        loading.setVisibility(View.GONE);
        mListView.refreshComplete();
        // The dialog is dismissed only if it exists and is showing.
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

    @Override
    public void endPage() {

    }
}
