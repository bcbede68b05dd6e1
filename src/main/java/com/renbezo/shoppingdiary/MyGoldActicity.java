/*
 * Shows the user's gold balance and a paged pull-to-refresh list of exchange items, fed by a
 * presenter through the GoldView callbacks. processLogic adds a header view, gives the adapter the
 * lipinList, shows a loading panel and asks the presenter for page 1 and the user info. onFresh
 * replaces the list, addSuccess appends to it and advances page, and reFreshGold sets the balance
 * text. Each of these view callbacks hides the loading panel. Header buttons open the rule, detail
 * and exchange screens or close the page.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.adapter.GoldDuiHuanAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.LiPinBean;
import com.renbezo.callback.GoldView;
import com.renbezo.presenter.GoldPresenter;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 已废弃
 */
@Deprecated
public class MyGoldActicity extends BaseMvpActivity<GoldView, GoldPresenter> implements GoldView {
    @Bind(R.id.gold_imageView_back)
    Button backBtn;

    /**
     * The adapter is given this list object; onFresh and addSuccess change it in place and then
     * notify the adapter, instead of assigning a new list.
     */
    private ArrayList<LiPinBean> lipinList = new ArrayList<>();
    private View headView;
    /**
     * Last page loaded: it starts at 1, is reset to 1 on pull-down and is raised only in
     * addSuccess. Example: after pages 1 and 2 have loaded, page is 2, so the next pull-up asks
     * for page 3.
     */
    private int page = 1;
    private GoldDuiHuanAdapter goldDuiHuanAdapter;

    @Bind(R.id.gold_total)
    TextView mJBnum;
    @Bind(R.id.gold_duihuan_lv)
    PullToRefreshListView mLv;
    @Bind(R.id.ll_loading)
    RelativeLayout ll_loading;

    /**
     * 加载数据
     */
    private void initData() {
        // The second argument is 1 here and on pull-down, and 2 only on pull-up.
        getPresenter().judgeGoldPage(page,1);
        getPresenter().getUserInfo();


    }

    @Override
    protected void onRestart() {
        //重新请求个人资料，刷新页面
        getPresenter().getUserInfo();

        super.onRestart();
    }

    //控件设置监听
    @OnClick({R.id.gold_imageView_back, R.id.gold_guize_btn, R.id.gold_yao, R.id.gold_hj_btn, R.id.gold_mingxi_r,
            R.id.btn_header_left})
    public void onClick(View view) {
        // Clicks from all six ids bound to this method arrive here; both back buttons close the
        // page and three ids open other screens.
        switch (view.getId()) {
            case R.id.gold_imageView_back:
                this.finish();
                break;
            case R.id.gold_guize_btn:
                Intent gz = new Intent(this, GoldRuleActivity.class);
                startActivity(gz);
                break;
            case R.id.gold_yao:
                /**积分明细的按钮点击事件*/
                Intent intent = new Intent(this,GoldDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.gold_hj_btn:
                Intent req = new Intent(this, JiFenHuanJinBiActivity.class);
                startActivity(req);
                break;
            case R.id.btn_header_left:
                this.finish();
                break;


            default:
                break;
        }
    }

    @Override
    protected void loadViewLayout() {
        setStatusBar(com.renbezo.shoppingdiary.R.color.gold_bg);
        setContentView(R.layout.activity_mygold);
        setAllowFullScreen(true);
    }

    @Override
    protected void addListener() {

        /**
         * 设置PullToRefreshListView拉动模式
         */
        mLv.setMode(PullToRefreshBase.Mode.BOTH);

        /**
         * 设置PullToRefreshListView监听
         */
        mLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down starts over from page 1, so later pull-ups continue from the fresh
                // first page instead of skipping pages.
                page = 1;
                getPresenter().judgeGoldPage(page,1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page is requested; page moves forward only when it loads.
                getPresenter().judgeGoldPage(page + 1,2);
            }
        });
    }

    @Override
    protected void processLogic() {

        //获取HeadView
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
       // The header is added before setAdapter, because ListView on older Android versions rejects
       // addHeaderView once an adapter is set.
       headView = View.inflate(this,R.layout.header_my_gold,null);
        headView.setLayoutParams(layoutParams);
        mLv.getRefreshableView().addHeaderView(headView);
        /**将兑换列表的适配器加载*/
        goldDuiHuanAdapter = new GoldDuiHuanAdapter(this,lipinList);
        mLv.setAdapter(goldDuiHuanAdapter);
        //显示Loading布局
        ll_loading.setVisibility(View.VISIBLE);


        // Shows the balance cached under "jbnum" at once, so a number is visible before
        // reFreshGold sets a new one.
        mJBnum.setText(SharedPreferencesUtils.getSharedPreferences("jbnum",this));
        initData();
    }

    @Override
    public GoldPresenter createPresenter() {
        return new GoldPresenter(this);
    }

    /**
     * 展示界面
     */
    @Override
    public void endPage() {

        //隐藏Loading布局
        ll_loading.setVisibility(View.GONE);
        //制定整个PullToRefreshListView刷新完成动作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mLv.onRefreshComplete();
            }
        }, 1000);
    }
    /**
     * 加载更多数据
     */
    @Override
    public void addSuccess(LinkedList<LiPinBean> list) {

        //隐藏Loading布局
        ll_loading.setVisibility(View.GONE);

        //将更多数据添加列表中去，并刷新
        page++;
        // page was raised just above, only once a page has arrived; a failed pull-up leaves page
        // unchanged, so the same page is asked for on the next try.
        lipinList.addAll(list);
        goldDuiHuanAdapter.notifyDataSetChanged();
        mLv.onRefreshComplete();
    }

    /**
     * 刷新界面数据
     */
    @Override
    public void onFresh(LinkedList<LiPinBean> list) {
        //隐藏Loading布局
        ll_loading.setVisibility(View.GONE);

        //刷新数据
        lipinList.clear();

        // The list was cleared first, so a refresh that returns an empty list shows no items at
        // all, not the old ones.
        lipinList.addAll(list);
        goldDuiHuanAdapter.notifyDataSetChanged();
        mLv.onRefreshComplete();
    }

    /**
     * 用户的网络环境的回调
     */
    @Override
    public void onNetworkFail() {
        /**隐藏加载视图*/
        //隐藏Loading布局
        ll_loading.setVisibility(View.GONE);
        DisplayUtil.showShortToast(MyGoldActicity.this, R.string.net_error);

        // The indicator is closed on failure too; otherwise a failed pull would leave it showing.
        mLv.onRefreshComplete();
    }

    /**判断用户是否绑定QQ号*/
    @Override
    public void bindQQ() {
        /**隐藏加载视图*/
        //隐藏Loading布局
        ll_loading.setVisibility(View.GONE);

        Toast.makeText(this,"请先绑定QQ号",Toast.LENGTH_SHORT).show();
        mLv.onRefreshComplete();

    }

    @Override
    public void reFreshGold(String gold) {

        if (ll_loading.getVisibility() == View.VISIBLE) {
            ll_loading.setVisibility(View.GONE);
        }


        mJBnum.setText(gold);

    }
}
