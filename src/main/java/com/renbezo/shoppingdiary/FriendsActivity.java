/*
 * Shows a paged list of invited friends with pull-down refresh and pull-up load-more. Every
 * request goes through DataUtils.getFriends into one shared observer. Page 1 clears the list and
 * puts a caption row first; later pages append to it. Separate panels for loading, no network
 * (with a retry button) and an invite image replace the list depending on the outcome. The static
 * endpage stays -1 unless something assigns it, and while it is -1 pull-up loads nothing beyond
 * the first page.
 */
package com.renbezo.shoppingdiary;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.FriendsAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.FriendsBean;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 描述:
 * 邀请的好友页
 */
@Deprecated
public class FriendsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The last page number that may be requested. Pull-up stops when this is -1 or when the
     * incremented page is above it. For example, with endpage 3 the pull-ups load pages 2 and 3;
     * the next one makes page 4, which shows the bottom toast instead.
     */
    public static int endpage = -1;
    /**
     * Cleared before each request. A non-empty value seen when the request completes switches the
     * screen to the invite prompt.
     */
    public static String info;
    /**
     * A single static row shared by all instances. Its fields hold the column captions set in the
     * static block, so it acts as the list's header.
     */
    private static final FriendsBean headerBean = new FriendsBean();
    private int page = 1;

    private List<FriendsBean> friendsList = new ArrayList<FriendsBean>();
    private PullToRefreshListView mLv;
    private RelativeLayout mLoading, noNetWork;
    private FriendsAdapter friendsAdapter;
    private Button btnRetryNet;

    protected Subscription subscription;
    private TextView titleTv;
    private Button backBtn;
    private ImageView ivInvite;
    /**
     * One observer handles every page request, so onNext reads the current page field rather than
     * the page that was requested.
     */
    private ObserverProgress<List<FriendsBean>> friendsObserver = new ObserverProgress<List<FriendsBean>>() {
        @Override
        protected void error(Throwable e) {
            DisplayUtil.showShortToast(FriendsActivity.this, R.string.no_network);
            mLv.setVisibility(View.GONE);
            noNetWork.setVisibility(View.VISIBLE);
            mLv.onRefreshComplete();
        }

        @Override
        public void onNext(List<FriendsBean> friends) {
            // Only a first-page result replaces the contents. Re-adding the header after clear
            // keeps the captions at row 0.
            if (page == 1) {
                friendsList.clear();
                friendsList.add(0, headerBean);
            }
            friendsList.addAll(friends);
            friendsAdapter.notifyDataSetChanged();
            mLv.onRefreshComplete();
            mLv.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.GONE);
            ivInvite.setVisibility(View.GONE);
        }

        @Override
        protected void completed() {
            if (!TextUtils.isEmpty(info)) {
                ivInvite.setVisibility(View.VISIBLE);
                mLv.setVisibility(View.GONE);
                mLoading.setVisibility(View.GONE);
                DisplayUtil.showShortToast(FriendsActivity.this, "您还没邀请过好友，请邀请好友后再查询");
            }
        }
    };

    static {
        headerBean.setNick("好友昵称");
        headerBean.setCredits("获得积分");
        headerBean.setRegdate("注册时间");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            // Retry resets to page 1, so a successful reload clears the list and adds the header
            // again.
            case R.id.btn_retry_net:
                noNetWork.setVisibility(View.GONE);
                mLoading.setVisibility(View.VISIBLE);
                page = 1;
                getFriends(page);
        }
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_friends);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        mLv = (PullToRefreshListView) findViewById(R.id.friends_lv_1);
        mLoading = (RelativeLayout) findViewById(R.id.ll_loading);
        noNetWork = (RelativeLayout) findViewById(R.id.kai_rl_no_network_r);
        btnRetryNet = (Button) findViewById(R.id.btn_retry_net);
        ivInvite = (ImageView) findViewById(R.id.iv_invite);
        // The list stays hidden behind the loading panel until the first onNext makes it visible.
        backBtn.setVisibility(View.VISIBLE);
        mLoading.setVisibility(View.VISIBLE);
        noNetWork.setVisibility(View.GONE);

        mLv.setVisibility(View.GONE);
        btnRetryNet.setOnClickListener(this);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(this);
        // BOTH enables pull-down and pull-up; they are handled by the two callbacks below.
        mLv.setMode(PullToRefreshBase.Mode.BOTH);
        mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                // The list is not cleared here. Old rows stay on screen until the first-page
                // result clears them in onNext.
                friendsAdapter.notifyDataSetChanged();
                getFriends(page);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the bound check and is not undone when the check
                // refuses. Each refused pull-up raises it further, until a pull-down resets it to
                // 1.
                page++;
                if (endpage == -1 || page > endpage) {
                    DisplayUtil.showShortToast(FriendsActivity.this, R.string.bottom);
                    mLv.onRefreshComplete();
                } else {
                    getFriends(page);
                }
            }
        });
    }

    public void getFriends(int page) {
        info = "";
        // Each call replaces the stored subscription with the new request's subscription.
        subscription = DataUtils.getFriends(FriendsActivity.this, page, friendsObserver);
    }

    @Override
    protected void processLogic() {
        titleTv.setText("邀请的好友");
        // The adapter wraps friendsList itself, so the observer's changes show up after
        // notifyDataSetChanged.
        friendsAdapter = new FriendsAdapter(this, friendsList);
        mLv.setAdapter(friendsAdapter);
        getFriends(page);
    }
}
