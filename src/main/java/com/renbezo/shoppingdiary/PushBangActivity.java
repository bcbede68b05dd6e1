/*
 * A deprecated screen that shows pages of goods for the "id" extra in a pull-to-refresh grid. Each
 * request goes through getPush to DataUtils.getPushBang with type "2", and the answer comes back
 * as a Message to handler. The handler merges or replaces goodsList, records the last page and
 * rebuilds the adapter. page and endpage are shared between the pull listeners, which choose the
 * page to ask for, and the handler, which uses page to decide whether to append.
 */
package com.renbezo.shoppingdiary;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.renbezo.adapter.PushAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;

import java.util.List;

@Deprecated
public class PushBangActivity extends BaseActivity {

    private TextView titleTv;
    private Button backBtn;
    private Button mGoBtn;
    private Button btn_right;
    private Button retryBtn;
    private PushAdapter pushAdapter;
    private RelativeLayout loading;
    private RelativeLayout noNetRl;
    private PullToRefreshGridView pushGv;// 无线上拉加载
    /**
     * Read from the "id" extra in processLogic and sent as the gid of every request.
     */
    private String id;

    private String deviceToken;
    private List<HomeGoodsInfo> goodsList;
    private String type = "2";
    private int page = 1;
    /**
     * Last page number, taken from arg1 of the latest response; pull-up stops asking once page
     * passes it.
     */
    private int endpage = 1;

    /**
     * 初始化数据
     */
    private void initData() {
        // Sends the current page, so retry repeats the last page asked for rather than going back
        // to page 1.
        getPush(type, id, page, handler);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_header_left:
                finish();
                break;
            case R.id.btn_retry_net:
                initData();
                break;
            default:
                break;
        }

    }

    public void getPush(String type, String gid, int page, Handler handler) {
        DataUtils.getPushBang(this, type, gid, page, handler);
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_push);
    }

    @Override
    protected void findViews() {
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        loading = (RelativeLayout) findViewById(R.id.ll_loading);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        mGoBtn = (Button) findViewById(R.id.push_btn_gofirstgv);
        noNetRl = (RelativeLayout) findViewById(R.id.rl_no_network);
        retryBtn = (Button) findViewById(R.id.btn_retry_net);
        btn_right = (Button) findViewById(R.id.btn_header_right);

        pushGv = (PullToRefreshGridView) findViewById(R.id.push_gv);
        mGoBtn = (Button) findViewById(R.id.push_btn_gofirstgv);
        // The right header button is hidden, and the loading panel stays shown until the handler
        // gets its first message.
        btn_right.setVisibility(View.INVISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        loading.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {

        backBtn.setOnClickListener(this);
        retryBtn.setOnClickListener(this);

        // BOTH allows pulling down to reload page 1 and pulling up to fetch the next page.
        pushGv.setMode(PullToRefreshBase.Mode.BOTH);
        pushGv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                // With page reset to 1, the handler replaces goodsList instead of appending to it.
                page = 1;
                pushAdapter.notifyDataSetChanged();
                getPush(type, id, page, handler);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                page++;
                // Example: with endpage 3 and page 3, a pull-up makes page 4, which is past the
                // last page, so no request is sent and the pull is ended with a toast.
                if (page > endpage) {
                    DisplayUtil.showShortToast(PushBangActivity.this, "已到底部,无数据加载");
                    pushGv.onRefreshComplete();
                } else {
                    getPush(type, id, page, handler);
                }

            }

        });

        pushGv.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // 滚动超过20项后显示回到顶部按钮
                if (firstVisibleItem > 20) {
                    mGoBtn.setVisibility(View.VISIBLE);
                    // The listener is set again on each scroll callback past item 20; a click
                    // selects item 0, which scrolls the grid back to the top.
                    mGoBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ((GridView) pushGv.getRefreshableView()).setSelection(0);
                        }
                    });
                } else {
                    mGoBtn.setVisibility(View.GONE);
                }
            }

        });

    }

    @Override
    protected void processLogic() {
        // goodsList is still unset here and the grid gets no adapter yet; the handler attaches one
        // when a non-empty page arrives.
        pushAdapter = new PushAdapter(this, goodsList);
        titleTv.setText("小美帮购精品");
        Intent it = getIntent();
        // id must be read before initData, which sends it.
        id = it.getStringExtra("id");
        initData();

    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // what 0 carries the goods list in obj and the last page in arg1; what 1 means no
            // network. Any message hides the loading panel and ends the pull.
            loading.setVisibility(View.GONE);
            pushGv.onRefreshComplete();
            if (msg.what == 0) {
                List<HomeGoodsInfo> login = (List<HomeGoodsInfo>) msg.obj;
                if (login != null) {
                    // A later page follows the rows already shown; page 1 replaces them.
                    if (page > 1) login.addAll(0, goodsList);
                    // goodsList now points to the merged list; for example, on page 2 with 20 rows
                    // shown and 10 received, the 20 old rows come first, giving 30.
                    goodsList = login;
                    endpage = msg.arg1;
                    // Each response replaces goodsList and the adapter. An empty list or a null
                    // first item leaves the grid as it was.
                    if (!goodsList.isEmpty() && goodsList.get(0) != null) {
                        pushAdapter = new PushAdapter(PushBangActivity.this, goodsList);
                        pushGv.setAdapter(pushAdapter);
                        pushAdapter.notifyDataSetChanged();
                    }
                }
                // The grid is shown and the no-network panel is hidden even when the received list
                // was null or empty.
                pushGv.setVisibility(View.VISIBLE);
                noNetRl.setVisibility(View.GONE);
            } else if (1 == msg.what) {
                // With no network, only a toast is shown; goodsList, page and the grid keep their
                // state.
                Toast.makeText(PushBangActivity.this, getResources().getString(R.string.no_network), Toast.LENGTH_SHORT).show();
            }
        }
    };
}
