/*
 * Shows a pull-to-refresh list of brands, loads pages through a presenter and opens a detail
 * screen for a tapped brand. processLogic sets up the header, adapter and loading view, then
 * requests page 1. Pulling down or up calls initData with a load type of 1 or 2 and the current
 * page. The presenter reports back through reFreshSuccess, addSuccess, onNetworkFail or endLoad,
 * which update the shared brandsBeanlist and switch between the list, loading and no-network
 * views.
 */
package com.renbezo.fagment;

import android.content.Intent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.BrandsAdapter;
import com.renbezo.base.BaseMvpFragment;
import com.renbezo.bean.ListBean;
import com.renbezo.callback.BrandsBeanView;
import com.renbezo.presenter.BrandsBeanPresenter;
import com.renbezo.shoppingdiary.BrandsPLUActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

public class BrandsFragment extends BaseMvpFragment<BrandsBeanView, BrandsBeanPresenter> implements BrandsBeanView {
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.hot_rl_no_network)
    RelativeLayout noNetRl;
    @Bind(R.id.hotsale_lv)
    PullToRefreshListView mListView;
    @Bind(R.id.hf_btn_gofirstgv)
    Button mGofirst;
    @Bind(R.id.rl_head)
    RelativeLayout rl_head;
    @Bind(R.id.tv_title)
    TextView tv_title;

    private BrandsAdapter brandsAdapter;
    /**
     * Backing list handed to the adapter; it is changed in place and the adapter is then notified,
     * so the adapter and this field must stay the same object.
     */
    private List<ListBean> brandsBeanlist = new ArrayList<ListBean>();

    /**
     * Page number of the next request; pull-down resets it to 1, pull-up advances it, and a failed
     * request steps it back.
     */
    private int page = 1;

    @Override
    public int getContentView() {
        return R.layout.brands_fragment;
    }

    @Override
    public void addListener() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list counts a header row ahead of the data, so position 1 maps to index 0 of
                // brandsBeanlist.
                ListBean itemInfo = brandsBeanlist.get(position - 1);
                if (itemInfo != null) {
                    Intent intent = new Intent(getActivity(), BrandsPLUActivity.class);
                    intent.putExtra("title", itemInfo.getTitle());
                    intent.putExtra("zid", itemInfo.getZid());
                    intent.putExtra("insertTime", itemInfo.getInsertTime());
                    intent.putExtra("recommendedLanguage", itemInfo.getRecommendedLanguage());
                    startActivity(intent);
                }
            }
        });

        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        mListView.getRefreshableView().setHeaderDividersEnabled(false);
        mListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                initData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Incremented before the request so the presenter receives the next page;
                // onNetworkFail undoes this if loading fails.
                page++;
                initData(2);
            }
        });
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {// 设置拖动列表的监听
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The back-to-top button appears once the first visible row index passes 15 (for
                // example 16) and is hidden again at 15 or less.
                if (firstVisibleItem > 15) {
                    mGofirst.setVisibility(View.VISIBLE);
                    mGofirst.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // 返回顶部
                            mListView.getRefreshableView().setSelection(0);
                        }
                    });
                } else {
                    mGofirst.setVisibility(View.GONE);
                }

            }

        });
    }

    @Override
    public void processLogic() {
        // 界面的初始化
        rl_head.setVisibility(View.VISIBLE);
        rl_head.setBackgroundResource(R.color.brands_bg);
        tv_title.setText(R.string.action_brand);

        brandsAdapter = new BrandsAdapter(getActivity(), brandsBeanlist);
        mListView.setAdapter(brandsAdapter);
        loading.setVisibility(View.VISIBLE);

        // 网络加载
        initData(1);

    }

    @OnClick(R.id.btn_retry_net)
    public void onClick() {
        initData(1);
    }

    /**
     * loadType is 1 for a fresh load and 2 for loading more, matching the pull-down and pull-up
     * callbacks; the page is read from the field at call time.
     */
    private void initData(int loadType) {
        getPresenter().getBrandsList(mContext, loadType, page);
    }

    @Override
    public BrandsBeanPresenter createPresenter() {
        return new BrandsBeanPresenter();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The adapter is null until processLogic runs, so the refresh is skipped before then.
        if (brandsAdapter != null) {
            brandsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void reFreshSuccess(List<ListBean> list) {
        // Clearing first makes a refresh replace the current items instead of appending to them.
        brandsBeanlist.clear();
        saveData(list);
    }

    @Override
    public void addSuccess(List<ListBean> list) {
        saveData(list);
    }

    private void saveData(List<ListBean> list) {
        brandsBeanlist.addAll(list);
        brandsAdapter.notifyDataSetChanged();
        // Ends the pull indicator whether the load came from a pull-down or a pull-up.
        mListView.onRefreshComplete();

        mListView.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        loading.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(mContext, R.string.no_network);
        mListView.onRefreshComplete();
        // Rolls back the pull-up increment so the failed page is asked for again: page 3 fails,
        // becomes 2, and the next pull-up requests 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }

        // The no-network panel replaces the list only when nothing has loaded yet; with items
        // present the list stays and only the toast shows.
        if (brandsBeanlist == null || brandsBeanlist.size() <= 0) {
            mListView.setVisibility(View.GONE);
            noNetRl.setVisibility(View.VISIBLE);
            loading.setVisibility(View.GONE);
        }
    }

    @Override
    public void endLoad() {
        // Finishes the refresh indicator after a one-second delay instead of at once.
        mListView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mListView.onRefreshComplete();
            }
        }, 1000);
    }
}
