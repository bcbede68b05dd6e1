/*
 * Shows a paged single-column list of TljInfo items fetched through TaoLiJinPresenter, with
 * pull-to-refresh and load-more. processLogic builds the adapter over searchResultList and
 * requests page 1. The presenter reports back through the TaoLiJinView callbacks, which fill or
 * replace that shared list. Those callbacks end in completed, which hides the loading layout and
 * stops the refresh indicator. noData and netWorkFail switch between the empty, no-network and
 * list states.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.ATljAdpter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.TljInfo;
import com.renbezo.callback.TaoLiJinView;
import com.renbezo.presenter.TaoLiJinPresenter;
import com.renbezo.utils.ConstantValue;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.List;

public class TaolijiActivity extends BaseMvpActivity<TaoLiJinView,TaoLiJinPresenter> implements TaoLiJinView {
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.sc_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    @Bind(R.id.rl_top)
    RelativeLayout rl_top;
    /**
     * Page number last requested. It starts at 1 and every refresh resets it to 1.
     */
    private int page = 1;
    private LogoProgressDialog logo;
    /**
     * The same list instance the adapter displays, so the callbacks change it in place and then
     * only notify the adapter.
     */
    private ArrayList<TljInfo> searchResultList;
    private ATljAdpter tljAdpter;
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_taoliji);
        setStatusBar(R.color.white);
        setAllowFullScreen(true);
    }

    @OnClick(R.id.rl_top)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_top:
                finish();
                break;
        }
    }
    @Override
    protected void addListener() {
        //加载条目监听
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh goes back to page 1 with REFRESH. Load more asks for the next
                // page with UNREFRESH: after pages 1 and 2, the next request is page 3.
                page=1;
                getPresenter().getData(TaolijiActivity.this,page, ConstantValue.REFRESH);

            }

            @Override
            public void onLoadMore() {
                page ++;
                getPresenter().getData(TaolijiActivity.this,page, ConstantValue.UNREFRESH);
            }
        });
    }

    @Override
    protected void processLogic() {
        logo = new LogoProgressDialog(this);
        searchResultList = new ArrayList<>();
        //适配
        GridLayoutManager manager = new GridLayoutManager(this,1);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        tljAdpter = new ATljAdpter(searchResultList,this);
        mListView.setAdapter(tljAdpter);
        getPresenter().getData(this,page, ConstantValue.REFRESH);
    }

    @Override
    public void endPage() {

    }

    @Override
    public void addList1(List<TljInfo> list1) {
        iv_no_data.setVisibility(View.GONE);
        // A null list leaves the shown items unchanged but still ends the loading state.
        if(list1!=null){
            searchResultList.addAll(list1);
            tljAdpter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void refreshList1(List<TljInfo> list1) {
        iv_no_data.setVisibility(View.GONE);
        if(list1!=null){
            // Clearing before adding makes the fresh first page replace all previously loaded
            // pages.
            searchResultList.clear();
            searchResultList.addAll(list1);
            tljAdpter.notifyDataSetChanged();
        }
        completed();
    }

    @Override
    public void netWorkFail() {
        iv_no_data.setVisibility(View.GONE);
        // With nothing shown yet, the whole no-network layout appears. When items are already
        // listed, only a toast is shown, so they stay visible.
        if(searchResultList.size()==0){
            noNetRl.setVisibility(View.VISIBLE);
        }else{
            DisplayUtil.showLongToast(this,R.string.no_network);
        }
        completed();
    }

    @Override
    public void completed() {
        loading.setVisibility(View.GONE);
        mListView.refreshComplete();
        if (logo != null && logo.isShowing()) {
            logo.dismiss();
        }
    }

    @NonNull
    @Override
    public TaoLiJinPresenter createPresenter() {
        return new TaoLiJinPresenter();
    }

    @Override
    public void noData() {
        // Unlike completed, this does not dismiss the progress dialog.
        loading.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.VISIBLE);
        mListView.refreshComplete();
        noNetRl.setVisibility(View.GONE);
    }

}
