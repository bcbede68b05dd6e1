/*
 * Partner order screen: a ViewPager of three PartnerOrderFragment pages under a sliding tab strip
 * labelled from the titles array, plus two header totals and buttons for order search and back.
 * findViews looks up the views, addListener wires the buttons, and processLogic builds the pages.
 * Both of the latter use the fields that findViews fills, so findViews must run first.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseActivity;
import com.renbezo.fagment.PartnerOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 合伙人订单
 */
public class PartnerOrderActivity extends BaseActivity {
    private SlidingTabLayout indicator;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles in page order. Index i labels the fragment created with newInstance(i).
     */
    private static final String[] titles = new String[]{"所有订单", "有效订单", "失效订单", };
    private CategoryPagerAdapter adapter;
    private TextView incomeTv;
    private TextView gotoSearchTv;
    private TextView payTv;
    private ImageView backView;


    /**
     * Public entry point for updating the two header totals from outside. Both values get a ¥
     * prefix, so "12.5" shows as "¥ 12.5".
     */
    public void refresh(String income,String pay){
        incomeTv.setText("¥ "+income);
        payTv.setText("¥ "+pay);
    }

    @Override
    protected void loadViewLayout() {
        setTranslucentBar();
        setContentView(R.layout.activity_partner_order);
    }

    @Override
    protected void findViews() {
        indicator=(SlidingTabLayout) findViewById(R.id.vg_indicator);
        viewPager=(ViewPager) findViewById(R.id.viewPager);
        incomeTv = (TextView) findViewById(R.id.estimate_income_total);
        gotoSearchTv = (TextView) findViewById(R.id.tv_goto_order_search);
        payTv = (TextView) findViewById(R.id.today_pay_total);
        backView= (ImageView) findViewById(R.id.iv_back);
    }

    @Override
    protected void addListener() {
        // A limit of 10 exceeds the three pages, so no page is destroyed when the user swipes
        // between tabs.
        viewPager.setOffscreenPageLimit(10);
        gotoSearchTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(PartnerOrderActivity.this,SearchPartnerOrderActivity.class);
                startActivity(intent);
            }
        });
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        // 3 matches the three titles. The loop index becomes the fragment's argument, which pairs
        // page i with titles[i].
        for (int i = 0; i < 3; i++) {
            fragmentList.add(PartnerOrderFragment.newInstance(i));
        }
        adapter = new CategoryPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(adapter);
        // The tab strip gets the pager after its adapter is set, and the same titles array, so its
        // labels line up with the pages.
        indicator.setViewPager(viewPager, titles);
    }
}
