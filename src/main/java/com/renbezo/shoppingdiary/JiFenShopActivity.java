/*
 * Shows the points shop as a two-column grid of redeemable goods under a header. The header holds
 * the user's points balance, an exchange-count label, and links to the records and lottery pages.
 * addListener builds the header and wires its clicks, pull-to-refresh and load-more, and
 * processLogic attaches the adapter to goodList and requests page 1. Each list request goes
 * through initData, and jifenGoodObserver merges the results into goodList and reads the server's
 * last page into endpage. Each resume runs a daily check, and its response can replace the points
 * and exchange count shown in the header.
 */
package com.renbezo.shoppingdiary;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.JifenGoodAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.base.JsonDataResponse;
import com.renbezo.base.JsonListResponse;
import com.renbezo.base.ObserverProgress;
import com.renbezo.bean.DailyData;
import com.renbezo.bean.JifenGood;
import com.renbezo.bean.Sign;
import com.renbezo.utils.DataUtils;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.view.ui.SweetAlertDialog;

import java.util.ArrayList;
import java.util.List;

public class JiFenShopActivity extends BaseActivity {
    private List<JifenGood> goodList = new ArrayList<>();
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    /**
     * page is the number sent with the next request; endpage starts at 1, so load-more stays off
     * until a response raises it.
     */
    private int page = 1;
    private int endpage=1;
    private JifenGoodAdapter goodAdapter;
    TextView titleView;
    TextView jifenNumTv;
    TextView recordTv;
    TextView tv_head_right,tv_duihuan;
    private View topView;
    private LogoProgressDialog logo;
    private static final String BROWSE = "browse";

    @OnClick(R.id.btn_header_left)
    public void back(View view) {
        finish();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_jifenshop);
        setStatusBar();
        titleView = (TextView) findViewById(R.id.header_title_tv);
        titleView.setText("积分商城");

    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void addListener() {
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(false);
        mListView.setHasFixedSize(false);
        // The header gets full width and its own content height.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        logo = new LogoProgressDialog(this);
        // The dialog stays up until the first list response or error dismisses it in
        // jifenGoodObserver.
        logo.show();
        // The null check keeps a repeated addListener call from adding the header a second time.
        if (topView == null) {
            topView = View.inflate(this, R.layout.jifen_shop_top, null);
            topView.setLayoutParams(params);
            mListView.addHeaderView(topView);
        }
        tv_head_right = (TextView) findViewById(R.id.tv_head_right);
        // These labels are looked up in topView rather than the activity layout because they live
        // in the inflated header.
        jifenNumTv = (TextView) topView.findViewById(R.id.tv_jifen_num);
        recordTv = (TextView) topView.findViewById(R.id.tv_jifen_shop_record);
        tv_duihuan = (TextView) topView.findViewById(R.id.tv_duihuan);
        tv_duihuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.showiOSCallBackDialog(JiFenShopActivity.this, "提示", "每次晒单增加一次兑换机会", "去晒单", new SweetAlertDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(Dialog dialog, int which) {
                        startActivity(new Intent(JiFenShopActivity.this,FlauntPhotoActivity.class));
                    }
                });
            }
        });
        Intent intent = getIntent();
        // "0" is kept only when there is no intent; otherwise the jifenNum extra is shown as given
        // until showSign replaces it.
        String jifenNum = "0";
        if (intent != null) {
            jifenNum = intent.getStringExtra("jifenNum");
        }
        jifenNumTv.setText(jifenNum + "积分");
        tv_head_right.setVisibility(View.VISIBLE);
        tv_head_right.setText("兑换记录");
        tv_head_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiFenShopActivity.this, MyJiFenShopRecordActivity.class);
                startActivity(intent);
            }
        });
        recordTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              String jifenUrl = SharedPreferencesUtils.getSharedPreferences("jifenzhuanpan", JiFenShopActivity.this);
                // With no stored URL the user is asked to log in again instead of the web page
                // opening.
                if (jifenUrl != null && jifenUrl.length()>0 ) {
                    WebActivity.newInstence(JiFenShopActivity.this, jifenUrl, "积分抽奖", true);
                }else{
                    DisplayUtil.showLongToast(JiFenShopActivity.this, "请重新登录后再打开积分转盘");
                }
            }
        });
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1, which onNext treats as a signal to replace goodList
                // rather than append to it.
                page = 1;
                initData(1);
            }

            @Override
            public void onLoadMore() {
                // page rises before the check, so with endpage 3 a scroll from page 3 makes page
                // 4, stops the spinner and sends nothing. page then stays past endpage until a
                // refresh resets it.
                page++;
                if(page>endpage){
                    mListView.refreshComplete();
                    return;
                }
                initData(2);
            }
        });
    }

    @Override
    protected void processLogic() {
        goodAdapter = new JifenGoodAdapter(this, goodList);
        // The adapter is given goodList itself, so onNext changes that list in place and only
        // notifies.
        mListView.setAdapter(goodAdapter);
        initData(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest list request is cancelled, since initData overwrites subscription on
        // each call.
        if (subscription != null) subscription.unsubscribe();
    }

    private  void initData(int loadType){
        jifenGoodObserver.setContext(this);
        // The page field is sent, so callers must set page before calling.
        subscription = DataUtils.getJifenGoodList(this,page,1,jifenGoodObserver);
    }

    protected ObserverProgress<JsonDataResponse<JsonListResponse<JifenGood>>> jifenGoodObserver = new ObserverProgress<JsonDataResponse<JsonListResponse<JifenGood>>>() {
        @Override
        protected void completed() {
            // This dismisses only the loading dialog; onNext and error stop the refresh spinner.
            if (logo != null && logo.isShowing()) logo.dismiss();
        }

        @Override
        protected void error(Throwable e) {
            // On failure the spinner stops and the list keeps its previous items.
            DisplayUtil.showShortToast(JiFenShopActivity.this, R.string.no_network);
            mListView.refreshComplete();
            if (logo != null && logo.isShowing()) {
                logo.dismiss();
            }
        }

        @Override
        public void onNext(JsonDataResponse<JsonListResponse<JifenGood>> data) {
            final JsonListResponse<JifenGood> reponseData = data.getData();
            if(logo!=null && logo.isShowing()) logo.dismiss();
            if (data.isOk()) {
                if (reponseData != null) {
                    // The server's last page bounds load-more.
                    if (!TextUtils.isEmpty(reponseData.getEndpage())) {
                        endpage = Integer.parseInt(reponseData.getEndpage());
                    }
                    List<JifenGood> lists = reponseData.getLists();
                    if (lists != null && lists.size() > 0) {
                        // Old items are cleared only when page 1 brings at least one item, so a
                        // refresh that returns an empty page leaves the previous list on screen.
                        if(page==1) goodList.clear();
                        goodList.addAll(lists);
                        goodAdapter.notifyDataSetChanged();
                    }
                }
            }
            // This runs on every response, ok or not, so the pull or load spinner is always
            // stopped.
            mListView.refreshComplete();
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // A browse visit is reported each time the screen resumes; dailyObserver ignores errors.
        dailyCheck(this, BROWSE);
    }

    private ObserverProgress<JsonDataResponse<DailyData>> dailyObserver = new ObserverProgress<JsonDataResponse<DailyData>>() {

        @Override
        public void onNext(JsonDataResponse<DailyData> dailyDataJsonDataResponse) {
            // Only a successful response that has data reaches showSign; other responses leave the
            // header unchanged.
            if (dailyDataJsonDataResponse.isOk() && dailyDataJsonDataResponse.getData() != null) {
                Sign sign = dailyDataJsonDataResponse.getData().getSign();
                showSign(sign);
            }
        }

        @Override
        protected void completed() {
        }

        @Override
        protected void error(Throwable e) {
        }

    };


    public void dailyCheck(Context context, String shareTitle) {
        dailyObserver.setContext(context);
        DataUtils.checkDaily(context, shareTitle, dailyObserver);
    }
    public void showSign(Sign sign) {
        if (sign != null) {
            String credit = sign.getCredit();
            // An empty credit skips every update, including the exchange count. Otherwise the
            // credit is also saved to preferences under the "credit" key.
            if (!TextUtils.isEmpty(credit)) {
                SharedPreferencesUtils.setSharedPreferences("credit", credit, this);
                jifenNumTv.setText(credit + "积分");
                tv_duihuan.setText("兑换次数："+sign.getQualification());
            }
        }
    }
}
