/*
 * Shows a paged list of Order rows in a pull-to-refresh list, fed by an OrderPresenter that
 * reports back through the OrderView methods below. processLogic builds orderList and its adapter,
 * shows the loading overlay and requests page 1. A pull-down resets page to 1 and requests it
 * again with mode 1, and a pull-up advances page and requests with mode 2. refresh replaces the
 * rows and unRefresh appends them; both go through addListData, which hides the overlay. completed
 * and isBindQQ show a message and close the screen after 2000 ms. onDestroy notifies the
 * presenter.
 */
package com.renbezo.shoppingdiary;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.OrderAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.Order;
import com.renbezo.callback.OrderView;
import com.renbezo.presenter.OrderPresenter;
import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 类型 Class 页面
 * 功能 积分订单
 */
@Deprecated
public class JiFenDingDanActivity extends BaseMvpActivity<OrderView,OrderPresenter> implements OrderView {
    @Bind(R.id.plv_order)PullToRefreshListView plv_order;
    /**
     * Called by the generated binder's click listener; the id check means only the header's left
     * button closes the screen.
     */
    @OnClick({R.id.btn_header_left}) public void finish(View v){if(v.getId() == R.id.btn_header_left){finish();}}
    @Bind(R.id.iv_empty)ImageView iv_empty;
    @Bind(R.id.loading)RelativeLayout loading;
    private List<Order> orderList;
    private OrderAdapter adapter;
    /**
     * A single counter shared by the first load and both refresh directions; for example, two
     * pull-ups from the start move it to 3, and a pull-down puts it back to 1.
     */
    private int page = 1;

    @Override protected void loadViewLayout() {
        setContentView(R.layout.activity_goldorder);
        setShownTitle("礼品订单");
    }
    @Override protected void addListener() {
        // 下拉刷新
        plv_order.setMode(PullToRefreshBase.Mode.BOTH);
        plv_order.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getPresenter().getData(JiFenDingDanActivity.this, page, 1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The counter advances before the request and stays advanced whatever the reply.
                page++;
                getPresenter().getData(JiFenDingDanActivity.this, page, 2);
            }
        });
    }
    @Override protected void processLogic() {
        // The list and adapter must exist before the first getData call, because the presenter
        // callbacks write into orderList and notify this adapter.
        orderList = new ArrayList<>();
        adapter = new OrderAdapter(this, orderList);
        plv_order.setAdapter(adapter);
        loading.setVisibility(View.VISIBLE);
        getPresenter().getData(this, page, 1);
    }
    @Override public OrderPresenter createPresenter() {
        return new OrderPresenter();
    }
    /**
     * Stops the refresh indicator 2000 ms later through a Handler bound to the calling thread's
     * looper.
     */
    public void endPage() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                plv_order.onRefreshComplete();
            }
        }, 2000);
    }
    // 刷新 数据
    public void refresh(List<Order> orders){
        // Clearing first makes a pull-down replace the rows; for example, a 5-order reply after 20
        // shown leaves 5.
        orderList.clear();
        addListData(orders);
    }
    public void addListData(List<Order> orders) {
        loading.setVisibility(View.GONE);
        // orders must not be null, because addAll throws on a null collection; the rows reach the
        // list view only through notifyDataSetChanged.
        orderList.addAll(orders);
        adapter.notifyDataSetChanged();
    }
    // 刷新 分页
    public void unRefresh(List<Order> orders) {
        addListData(orders);
    }
    // 提示 网络错误
    public void onNetWorkFail() {
        // 取消 加载 页面
        loading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(this, R.string.net_error);
    }
    // 提示  出错消息
    public void completed(String message) {
        // 停止 刷新
        plv_order.onRefreshComplete();
        loading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(this, message);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {finish();}
        }, 2000);
    }
    // 显示 没有数据
    public void dataEmpty() {
        loading.setVisibility(View.GONE);
        // Swaps the list for the empty image; nothing in this class makes the list visible again.
        iv_empty.setVisibility(View.VISIBLE);
        plv_order.setVisibility(View.GONE);
    }
    /**
     * Like completed, but it leaves the refresh indicator alone.
     */
    public void isBindQQ(String info) {
        loading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(this, info);// 显示 提示文字
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {finish();}
        }, 2000);
    }
    @Override protected void onDestroy() {
        // The presenter is told before the activity's own teardown runs.
        getPresenter().destory();
        super.onDestroy();
    }
}
