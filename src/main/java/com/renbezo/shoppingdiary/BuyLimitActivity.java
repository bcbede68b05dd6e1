/*
 * Shows a set of time slots as ViewPager pages, with a scrolling tab strip above them.
 * processLogic reads an optional time and id from a nested Bundle and asks BuyLimitPresenter for
 * the slots. addTimes then builds one BuyTimeFragment and one tab label per slot, installs the
 * pager adapter and navigator, and selects the slot whose sign is "1". completed, networkFail and
 * retry switch the loading and no-network overlays. The Context overload of newInstance wraps time
 * and id in the Bundle that processLogic unpacks, and the Activity overload starts the screen
 * without it.
 */
package com.renbezo.shoppingdiary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.bean.BuyTimeBean;
import com.renbezo.callback.BuyLimitView;
import com.renbezo.fagment.BuyTimeFragment;
import com.renbezo.presenter.BuyLimitPresenter;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.WrapPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class BuyLimitActivity extends BaseMvpActivity<BuyLimitView, BuyLimitPresenter> implements BuyLimitView {
    /**
     * Key of the nested Bundle extra. TIME and ID are keys inside that Bundle, not top-level
     * Intent extras.
     */
    private static final String BUNDLE = "bundle";//包
    private static final String TIME = "time";//时间
    private static final String ID = "id";//标识
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.tv_title_white)
    TextView tv_title_white;
    @Bind(R.id.view_pager)
    ViewPager mViewPager;
    @Bind(R.id.ll_loading)
    RelativeLayout loading;
    @Bind(R.id.hot_rl_no_network)
    RelativeLayout noNetRl;
    /**
     * mDataList, mTypelist and fragmentList are filled in step by addTimes, so index i in each
     * refers to the same slot.
     */
    private List<String> mDataList = new ArrayList<>();
    private List<String> mTypelist = new ArrayList<>();//顶部时间类型标识
    private List<Fragment> fragmentList=new ArrayList<>();
    private CategoryPagerAdapter adapter;
    private String time, id;
    /**
     * Index of the tab to select after setup. It stays 1 if no slot has sign "1", and if several
     * slots do, the last one wins.
     */
    private int type = 1;

    /**
     * Wraps time and id in a Bundle stored under BUNDLE, which is the layout processLogic expects.
     */
    public static void newInstance(Context context,String time,String id){
        Bundle bundle=new Bundle();
        bundle.putString(TIME,time);
        bundle.putString(ID,id);
        Intent intent=new Intent(context,BuyLimitActivity.class);
        intent.putExtra(BUNDLE,bundle);
        context.startActivity(intent);
    }
    /**
     * Starts the screen without the Bundle, so processLogic falls back to empty time and id.
     */
    public static void newInstance(Activity activity){
        Intent intent=new Intent(activity,BuyLimitActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_buy_limit);
        setStatusBar(R.color.white);
        setAllowFullScreen(true);
    }

    @Override
    protected void processLogic() {
        tv_title_white.setText("限时抢购");
        try {
            // With no BUNDLE extra, getBundleExtra returns null and the call throws, and the catch
            // turns that into empty strings. A Bundle that is present but lacks a key yields null
            // for that value instead.
            time = getIntent().getBundleExtra(BUNDLE).getString(TIME);
            id = getIntent().getBundleExtra(BUNDLE).getString(ID);
        } catch (NullPointerException e) {
            time="";
            id="";
        }
        // The loading overlay stays up until completed, networkFail or addTimes hides it.
        getPresenter().getData(time);
        loading.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
    }

    @Override
    protected void addListener() {

    }

    @OnClick(R.id.iv_left_back)
    public void back(View view){
        finish();
    }

    @NonNull
    @Override
    public BuyLimitPresenter createPresenter() {
        return new BuyLimitPresenter(this);
    }

    @OnClick(R.id.btn_retry_net)
    public void retry(View view){
        loading.setVisibility(View.VISIBLE);
        noNetRl.setVisibility(View.GONE);
        // Repeats the request with the time read at launch.
        getPresenter().getData(time);
    }

    @Override
    public void completed() {
        loading.setVisibility(View.GONE);

    }

    @Override
    public void networkFail() {
        loading.setVisibility(View.GONE);
        noNetRl.setVisibility(View.VISIBLE);
    }

    @Override
    public void addTimes(List<BuyTimeBean> mlist) {
        loading.setVisibility(View.GONE);
        // The lists are appended to, not cleared, so each call adds its slots after any already
        // present.
        for (int i = 0; i < mlist.size(); i++) {
            mDataList.add(mlist.get(i).getTimestr());
            mTypelist.add(mlist.get(i).getStatus());
            //循环查找时间
            if ("1".equals(mlist.get(i).getSign())){
                // Reached only for a slot whose sign is "1": its index becomes the tab to open
                // (for example, the third slot gives 2), and only its fragment also receives the
                // launch id.
                type = i;
                fragmentList.add(BuyTimeFragment.newInstance(mlist.get(i).getTime(), id));
            }else {
                fragmentList.add(BuyTimeFragment.newInstance(mlist.get(i).getTime()));
            }
        }
        // The pager holds fragments in the same order as mDataList, which keeps the tab index and
        // the page index equal.
        adapter=new CategoryPagerAdapter(getSupportFragmentManager(),fragmentList);
        mViewPager.setAdapter(adapter);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // Each side is padded by half the screen width; on a screen 1080 pixels wide, that is 540
        // on each side.
        int screenWidth = UIUtil.getScreenWidth(this) / 2;
        commonNavigator.setRightPadding(screenWidth);
        commonNavigator.setLeftPadding(screenWidth);
        commonNavigator.setBackgroundColor(Color.parseColor("#000000"));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                // Each tab inflates its own layout_titile_time view and fills it from mDataList
                // and mTypelist at the same index.
                View view = LayoutInflater.from(context).inflate(R.layout.layout_titile_time, null);
                final TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                final TextView tv_type = (TextView)view.findViewById(R.id.tv_type);
                tv_title.setText(mDataList.get(index));
                tv_type.setText(mTypelist.get(index));
                commonPagerTitleView.setContentView(view);
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // A selected tab turns both texts white. onDeselected leaves the colours
                        // unchanged.
                        tv_title.setTextColor(Color.parseColor("#FFFFFF"));
                        tv_type.setTextColor(Color.parseColor("#FFFFFF"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is the final parameter captured here, so tapping a tab moves the
                        // pager to the page at the same position.
                        mViewPager.setCurrentItem(index);
                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                WrapPagerIndicator indicator = new WrapPagerIndicator(context);
                indicator.setFillColor(Color.parseColor("#f04848"));
                // A zero radius gives the filled highlight behind the selected tab square corners.
                indicator.setRoundRadius(0);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Once bound, swipes on the pager move the indicator, while tab taps move the pager
        // through the click listener above.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        ViewPagerHelper.onPageSelected(magicIndicator,mViewPager,type);

    }
}
