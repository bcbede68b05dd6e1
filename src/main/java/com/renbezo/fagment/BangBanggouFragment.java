/*
 * Shows a paged list of entries in a pull-to-refresh list with an inflated header that holds a
 * button. Each load calls DataUtils.getBangGou with "totle", the current page and a page size of
 * 10, and the result comes back as a message to mhandler. The fields page and endpage are shared
 * state. The refresh listener sets page before each request, and the handler uses page to decide
 * between replacing and appending rows, and records endpage from the reply.
 */
package com.renbezo.fagment;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.MyAnswerAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.bean.BangGouListInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class BangBanggouFragment extends BaseFragment {


    private PullToRefreshListView mLv;
    private View mHeader;


    private MyAnswerAdapter bangGouAdapter;

    private RelativeLayout loading;// 载入加载
    private RelativeLayout noNetRl;// 网络异常提示
    private Button mGofirst;// 返回顶部
    private ArrayList<BangGouListInfo> banggouList = new ArrayList<BangGouListInfo>();
    /**
     * The page requested most recently; pull-down resets it to 1 and pull-up advances it.
     */
    private int page = 1;
    /**
     * Total page count taken from arg1 of the last successful reply; starting at 1 means a pull-up
     * before any reply stops at once.
     */
    private int endpage = 1;
    private Button mCommit; // 提交

    @Override
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeForInit) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the view with id btn_retry_net is handled; it repeats the request for the current
        // value of page.
        if (id == R.id.btn_retry_net) {
            // 点击重试

            DataUtils.getBangGou(mContext, "totle", page, 10, mhandler);

        }
    }

    @Override public void findViews() {
        mGofirst = (Button) findViewById(R.id.bg_btn_gofirstgv);
        loading = (RelativeLayout) findViewById(R.id.ll_loading);

        // The loading view stays visible until mhandler receives its first message, which hides it
        // whatever the result.
        loading.setVisibility(View.VISIBLE);
        noNetRl = (RelativeLayout) findViewById(R.id.bg_no_network);
        noNetRl.setVisibility(View.GONE);
        mLv = (PullToRefreshListView) findViewById(R.id.bg_user_huifu_lv);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height for the header row.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, -2);
        mHeader = View.inflate(mContext, R.layout.activity_banggou_head, null);
        mHeader.setLayoutParams(params);
        mCommit = (Button) mHeader.findViewById(R.id.bg_commentButton);
        // The header is added before setAdapter, an order that older ListView versions require.
        mLv.getRefreshableView().addHeaderView(mHeader);
        bangGouAdapter = new MyAnswerAdapter(mContext, banggouList);
        mLv.setAdapter(bangGouAdapter);
    }

    @Override public void addListener() {
        mCommit.setOnClickListener(this);
        // BOTH turns on pull-down for refresh and pull-up for the next page.
        mLv.setMode(PullToRefreshBase.Mode.BOTH);
        mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override public void onPullDownToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                //下拉刷新
                page = 1;
                DataUtils.getBangGou(mContext, "totle", page, 10, mhandler);
            }

            @Override public void onPullUpToRefresh(PullToRefreshBase<ListView> listViewPullToRefreshBase) {
                // page is advanced before the bound check. Once it passes endpage, no request is
                // sent and the pull ends at once.
                page++;
                // Example: with endpage 3 and page 3, a pull-up makes page 4, so no request goes
                // out; page keeps growing on further pull-ups until a pull-down sets it back to 1.
                if (page > endpage) {
                    mLv.onRefreshComplete();
                    return;
                }

                DataUtils.getBangGou(mContext, "totle", page, 10, mhandler);
            }
        });
        mLv.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override public void onScrollStateChanged(AbsListView absListView, int i) {

            }

            @Override public void onScroll(AbsListView absListView, int i, int i1, int totalItemCount) {
                // The first visible position is i, so the back-to-top button appears once more
                // than ten rows have scrolled past; its listener is set again on every scroll
                // callback while that holds.
                if (i > 10) {
                    mGofirst.setVisibility(View.VISIBLE);
                    mGofirst.setOnClickListener(new View.OnClickListener() {

                        @Override public void onClick(View v) {
                            ((ListView) mLv.getRefreshableView()).setSelection(0);
                        }
                    });
                } else {
                    mGofirst.setVisibility(View.GONE);
                }
            }
        });
    }

    public String message;
    private Handler wenHandler = new Handler() {
        @Override public void handleMessage(Message msg) {
            // what 0 with a non-null text shows it as a toast; what 2 only stores the text in
            // message.
            if (msg.what == 0) {
                if (msg.obj != null) {
                    message = (String) msg.obj;
                    DisplayUtil.showShortToast(mContext, message);

                }
            } else if (2 == msg.what) {
                message = (String) msg.obj;
            }

        }
    };

    @Override public void processLogic() {
        // Initial load of page 1, with rows replaced on arrival.
        DataUtils.getBangGou(mContext, "totle", page, 10, mhandler);

    }

    /**
     * what 0 means success, with the list in obj and the total page count in arg1. what 1 means a
     * network failure. The loading view is hidden on every message.
     */
    private Handler mhandler = new Handler() {
        public void handleMessage(Message msg) {
            loading.setVisibility(View.GONE);
            if (msg.what == 0) {
                // 成功返回
                List<BangGouListInfo> mbanggoulist = (List<BangGouListInfo>) msg.obj;
                // A null list leaves rows, endpage and the refresh indicator untouched; only the
                // no-network panel is hidden.
                if (mbanggoulist != null) {
                    endpage = msg.arg1;
                    // Page 1 (the first load or a pull-down) replaces the rows; later pages add to them.
                    if (page == 1) banggouList.clear();
                    banggouList.addAll(mbanggoulist);
                    bangGouAdapter.notifyDataSetChanged();
                    mLv.onRefreshComplete();
                }
                noNetRl.setVisibility(View.GONE);
            } else if (1 == msg.what) {
                // 显示重试
                DisplayUtil.showShortToast(mContext, R.string.no_network);
                mLv.onRefreshComplete();
            }
        }
    };

    @Override public int getContentView() {
        return R.layout.activity_banggou;
    }
}
