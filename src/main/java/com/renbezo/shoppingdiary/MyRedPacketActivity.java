/*
 * Shows the red packets the user has received in a pull-up list, under a header with the user's
 * avatar, name and total. Pages load through MyRedPacketPresenter, which reports back through its
 * MyRedPacketView callbacks. processLogic shows the loading layout and asks for page 1 as a
 * refresh, while pulling up from the end and the retry button ask for later pages. reFreshSuccess
 * replaces the list and sets the total, addSuccess appends, and both end in saveData, which
 * reveals the list. onNetworkFail rolls the page back and shows the no-network layout, and endLoad
 * closes the pull indicator after a delay.
 */
package com.renbezo.shoppingdiary;

import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.MyRedPacketAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.MyRedPcketData;
import com.renbezo.bean.RedPacketBean;
import com.renbezo.callback.MyRedPacketView;
import com.renbezo.presenter.MyRedPacketPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class MyRedPacketActivity extends BaseMvpActivity<MyRedPacketView, MyRedPacketPresenter> implements MyRedPacketView {
    @Bind(R.id.lv_redpacket)
    PullToRefreshListView lvRedpacket;
    @Bind(R.id.bg_btn_gofirstgv)//到顶部
            Button mGofirst;
    @Bind(R.id.ll_loading)//加载页面
            RelativeLayout llLoading;
    @Bind(R.id.tv_header_left)//关闭按钮
            TextView tvHeaderLeft;
    @Bind(R.id.kai_rl_no_network_r)//没有网络时的提示布局
            RelativeLayout kaiRlNoNetworkR;
    /**
     * Starts at 1 and grows by one per pull-up. A failed pull-up takes it back by one.
     */
    private int page = 1;//页数
    /**
     * This is the backing list handed to the adapter, so it is cleared and appended in place.
     */
    private List<RedPacketBean> mList = new ArrayList<>();
    /**
     * These header views are found inside the separately inflated header rather than by
     * ButterKnife. processLogic writes into them, so they must be found before it runs.
     */
    private ImageView ivIcon;
    private TextView tvName, tvNum;
    private MyRedPacketAdapter mAdapter;

    /**
     * Retry requests a refresh when the list is empty, else the next page as a pull-up, and puts
     * the loading overlay back over the no-network layout.
     */
    @OnClick({R.id.tv_header_left, R.id.btn_retry_net})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_header_left) {
            finish();
        } else if (id == R.id.btn_retry_net) {   //点击重新链接的按钮
            if (mList.isEmpty()) {
                initData(1);
            } else {
                page += 1;
                initData(2);
            }
            llLoading.setVisibility(View.VISIBLE);
            kaiRlNoNetworkR.setVisibility(View.GONE);
        }
    }

    @Override
    protected void loadViewLayout() {
        setStatusBar(R.color.red_packet);
        setContentView(R.layout.activity_my_red_packet);
        setShownTitle("收到的红包");
        setHeaderColors(R.color.red_packet);
        setBackIconVisibility(false);
    }


    @Override
    protected void addListener() {
        View view = View.inflate(this, R.layout.myredpacket_head, null);
        lvRedpacket.getRefreshableView().addHeaderView(view);
        ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
        tvName = (TextView) view.findViewById(R.id.tv_name);
        tvNum = (TextView) view.findViewById(R.id.tv_num);
        // PULL_FROM_END means only a pull-up fires onRefresh, so this listener always loads the
        // next page. A fresh reload comes only from processLogic or from retry.
        lvRedpacket.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        lvRedpacket.getRefreshableView().setHeaderDividersEnabled(false);
        lvRedpacket.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                page += 1;
                initData(2);
            }
        });
        lvRedpacket.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Positions count the header as item 0, so the go-to-top button shows once the
                // 17th row, header included, is first on screen. setSelection(0) brings the header
                // back into view.
                if (firstVisibleItem > 15) {
                    mGofirst.setVisibility(View.VISIBLE);
                    // A new listener replaces the old one on every scroll event past that point.
                    mGofirst.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            lvRedpacket.getRefreshableView().setSelection(0);
                        }
                    });
                } else {
                    mGofirst.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void processLogic() {
        tvHeaderLeft.setText("关闭");
        tvHeaderLeft.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        kaiRlNoNetworkR.setVisibility(View.GONE);
        initData(1);
        mAdapter = new MyRedPacketAdapter(this, mList);
        lvRedpacket.setAdapter(mAdapter);
        // The avatar URL is cached under logo_big. An empty or null value falls back to the
        // default image; otherwise Glide loads it with source caching.
        String headUrl = SharedPreferencesUtils.getSharedPreferences("logo_big", this);
        if (TextUtils.isEmpty(headUrl)) {
            ivIcon.setImageResource(R.mipmap.default_personal_image);
        } else {
            Glide.with(this).load(headUrl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(ivIcon);
        }
        String nick = SharedPreferencesUtils.getSharedPreferences("nick", this);
        String mobile = SharedPreferencesUtils.getSharedPreferences("mobile", this);
        // The nickname wins over the mobile number. With both empty, the name text is left as the
        // layout set it.
        if (!TextUtils.isEmpty(nick)) {
            tvName.setText(nick + "共收到");
        } else {
            if (!TextUtils.isEmpty(mobile)) {
                tvName.setText(mobile + "共收到");
            }
        }
    }

    /**
     * @param reFresh 加载方式，1 为刷新，2 为上拉加载更多
     */
    private void initData(int reFresh) {
        getPresenter().getRedPacketList(this, page, reFresh);
    }

    @Override
    public MyRedPacketPresenter createPresenter() {
        return new MyRedPacketPresenter();
    }

    @Override
    public void onNetworkFail() {
        DisplayUtil.showShortToast(this, "网络连接失败,请检查网络");
        // page never drops below 1, so a failed first load keeps it at 1.
        if (page > 1) {
            page -= 1;
        }
        lvRedpacket.onRefreshComplete();
        kaiRlNoNetworkR.setVisibility(View.VISIBLE);
    }

    @Override
    public void endLoad() {
        // The indicator is closed and the bottom-reached toast is shown 800 ms later, posted on
        // the list's message queue.
        lvRedpacket.postDelayed(new Runnable() {
            @Override
            public void run() {
                lvRedpacket.onRefreshComplete();
                DisplayUtil.showShortToast(MyRedPacketActivity.this, R.string.bottom);
            }
        }, 800);
    }

    @Override
    public void reFreshSuccess(MyRedPcketData redPacketBeen) {
        // Only the refresh response updates the total; an appended page leaves it unchanged.
        String jfbtotal = redPacketBeen.getJfbtotal().getJfbtotal();
        tvNum.setText(jfbtotal);
        mList.clear();
        saveData(redPacketBeen.getList());
    }

    @Override
    public void addSuccess(MyRedPcketData redPacketBeen) {
        saveData(redPacketBeen.getList());
    }

    /**
     * Every success path ends here, which is what hides the loading and no-network layouts after a
     * retry.
     */
    private void saveData(List<RedPacketBean> list) {
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
        lvRedpacket.onRefreshComplete();
        lvRedpacket.setVisibility(View.VISIBLE);
        kaiRlNoNetworkR.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
    }
}
