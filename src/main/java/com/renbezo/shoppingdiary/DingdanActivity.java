/*
 * Lists the user's orders in an XRecyclerView, filtered by a status tab and an optional
 * year-month, and fetches them page by page through DingdanPresenter. Every fetch passes the same
 * shared state: userId from the login preferences, OVER_TIME, typeName and page. Tabs, the date
 * dialog and pull-down reset page to 1 and ask for a refresh, while load-more advances page and
 * asks for an append. Results come back through the DingdanView callbacks, which fill
 * searchResultList, switch the loading, empty and no-network views and end the list's refresh
 * animation through completed.
 */
package com.renbezo.shoppingdiary;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.adapter.A3Adpter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.DingdanInfo;
import com.renbezo.callback.DingdanView;
import com.renbezo.presenter.DingdanPresenter;
import com.renbezo.utils.ConstantValue;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.LogoProgressDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DingdanActivity extends BaseMvpActivity<DingdanView,DingdanPresenter> implements DingdanView {

    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.hotsale_lv)
    XRecyclerView mListView;
    @Bind(R.id.iv_no_data)
    ImageView iv_no_data;
    @Bind(R.id.sc_no_network)
    RelativeLayout noNetRl;

    @Bind(R.id.tv_all)
    TextView tv1;   //全部
    @Bind(R.id.tv_price)
    TextView tv2;  //未签收
    @Bind(R.id.tv_sale)
    TextView tv3;  //已签收
    @Bind(R.id.tv_shixiao)
    TextView tv4; //失效

    /**
     * Year-month filter in the form year-month; null until a date is picked, and kept when
     * switching tabs.
     */
    private String OVER_TIME = null;
    private int page = 1;
    /**
     * Status filter sent to the presenter: "all" or one of the status labels set by the tabs, and
     * kept when a date is picked.
     */
    private String typeName = "all";

    /**
     * Created in processLogic before the first request, since the callbacks append to or clear it.
     */
    private ArrayList<DingdanInfo> searchResultList;
    private LogoProgressDialog logo;
    private A3Adpter a3Adpter;
    /**
     * Read once from preferences; it is 0 when no user_id_renbezo entry exists.
     */
    private int userId;
    private SharedPreferences mSharedPreferences;

    @OnClick({R.id.btn_back,R.id.tv_all,R.id.tv_price,R.id.tv_sale,R.id.tv_shixiao,R.id.rili})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_all:    //全部订单
                // Each tab highlights itself, turns the other three black, sets typeName and
                // restarts from page 1 with a refresh.
                loading.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.main_color));
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv4.setTextColor(getResources().getColor(R.color.black));
                typeName = "all";
                page = 1;
                getPresenter().getData(this,userId,OVER_TIME,typeName,page,ConstantValue.REFRESH);
                break;
            case R.id.tv_price:  //未签收
                loading.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setTextColor(getResources().getColor(R.color.main_color));
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv4.setTextColor(getResources().getColor(R.color.black));
                typeName = "未签收订单";
                page = 1;
                getPresenter().getData(this,userId,OVER_TIME,typeName,page,ConstantValue.REFRESH);
                break;
            case R.id.tv_sale:  //已签收
                loading.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setTextColor(getResources().getColor(R.color.main_color));
                tv4.setTextColor(getResources().getColor(R.color.black));
                typeName = "已签收订单";
                page = 1;
                getPresenter().getData(this,userId,OVER_TIME,typeName,page,ConstantValue.REFRESH);
                break;
            case R.id.tv_shixiao://失效
                loading.setVisibility(View.VISIBLE);
                tv1.setTextColor(getResources().getColor(R.color.black));
                tv2.setTextColor(getResources().getColor(R.color.black));
                tv3.setTextColor(getResources().getColor(R.color.black));
                tv4.setTextColor(getResources().getColor(R.color.main_color));
                typeName = "订单失效";
                page = 1;
                getPresenter().getData(this,userId,OVER_TIME,typeName,page,ConstantValue.REFRESH);
                break;
            case R.id.rili:  //选择年月
                // Opens the picker on the current date; 2 is passed as the dialog's theme id.
                showDatePickerDialog(DingdanActivity.this, 2, Calendar.getInstance());
                break;
        }
    }
    public void showDatePickerDialog(Activity activity, int themeResId, Calendar calendar) {
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, themeResId, new DatePickerDialog.OnDateSetListener() {
            // 绑定监听器(How the parent is notified that the date is set.)
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero-based and the day is dropped, so the first month of a year
                // is sent as "<year>-1", with no zero padding.
                OVER_TIME = year + "-" + (monthOfYear + 1);
                // A new month restarts paging under the current typeName.
                page = 1;
                getPresenter().getData(DingdanActivity.this,userId,OVER_TIME,typeName,page,ConstantValue.REFRESH);
            }
        }
                // 设置初始日期
                , calendar.get(Calendar.YEAR)
                , calendar.get(Calendar.MONTH)
                , calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.show();
    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_dingdan);
        setStatusBar(R.color.main_color);
        setAllowFullScreen(true);
    }

    @Override
    protected void addListener() {
        mListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() { //刷新

                page = 1;
                getPresenter().getData(DingdanActivity.this,userId,OVER_TIME,typeName,page,ConstantValue.REFRESH);
            }

            @Override
            public void onLoadMore() { //加载更多
                // Load-more advances page before asking for an append (UNREFRESH), so the request
                // targets the next page.
                page++;
                getPresenter().getData(DingdanActivity.this,userId,OVER_TIME,typeName,page,ConstantValue.UNREFRESH);
            }
        });
    }

    @Override
    protected void processLogic() {
        loading.setVisibility(View.VISIBLE);
        logo = new LogoProgressDialog(this);
        searchResultList = new ArrayList<>();
        // A one-column grid makes the recycler a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(DingdanActivity.this,1);
        mListView.setLayoutManager(gridLayoutManager);
        mListView.setNestedScrollingEnabled(false);//禁止嵌套滑动
        mListView.setHasFixedSize(false);
        // The adapter is bound over searchResultList, which the callbacks change in place before
        // notifying it.
        a3Adpter = new A3Adpter(searchResultList,this);
        mListView.setAdapter(a3Adpter);
        mSharedPreferences = getSharedPreferences("login",
                Context.MODE_PRIVATE);
        userId = mSharedPreferences.getInt("user_id_renbezo",0);
        // The first load uses the starting filters: typeName "all", OVER_TIME null and page 1.
        getPresenter().getData(DingdanActivity.this,userId,OVER_TIME,typeName,page,ConstantValue.REFRESH);
    }

    @NonNull
    @Override
    public DingdanPresenter createPresenter() {
        return new DingdanPresenter();
    }
    @Override
    public void addList1(List<DingdanInfo> list) {
        iv_no_data.setVisibility(View.GONE);
        noNetRl.setVisibility(View.GONE);
        // A null list leaves the current items untouched but still ends the loading state.
        if (list != null) {
            searchResultList.addAll(list);
            a3Adpter.notifyDataSetChanged();
        }
        completed();
    }
    @Override
    public void refreshList1(List<DingdanInfo> list) {
        iv_no_data.setVisibility(View.GONE);
        noNetRl.setVisibility(View.GONE);
        if (list != null) {
            // A refresh replaces the contents instead of appending.
            searchResultList.clear();
            searchResultList.addAll(list);
            a3Adpter.notifyDataSetChanged();
        }
        completed();
    }
    @Override
    public void netWorkFail() {
        iv_no_data.setVisibility(View.GONE);
        // With nothing loaded, the full no-network view covers the empty list; otherwise the
        // loaded items stay and a toast reports the failure.
        if(searchResultList.size() == 0){
            noNetRl.setVisibility(View.VISIBLE);
        }else {
            DisplayUtil.showLongToast(DingdanActivity.this ,
                    R.string.no_network);
        }
        completed();
    }
    @Override
    public void completed() {
        // Also called by addList1, refreshList1 and netWorkFail. It hides the spinner, stops the
        // pull animation and closes logo if it is showing.
        loading.setVisibility(View.GONE);
        mListView.refreshComplete();
        if (logo != null && logo.isShowing())
            logo.dismiss();
    }
    @Override
    public void endPage() {
    }
    @Override
    public void noData() {
        // The empty image is shown without clearing searchResultList, so rows from an earlier
        // result stay in the adapter.
        loading.setVisibility(View.GONE);
        iv_no_data.setVisibility(View.VISIBLE);
        mListView.refreshComplete();
        noNetRl.setVisibility(View.GONE);
    }
}
