/*
 * Two-tab detail screen: a red-packet page and a points page, plus a header showing two passed-in
 * values. newInstance packs redbag, num and a flag into a Bundle stored under the extra "bundle".
 * processLogic unpacks it to fill tv_price and tv_num and to decide whether to start on the points
 * tab. It then builds the ViewPager from MyRedFragment and MyJiFenRecordFragment, and a
 * MagicIndicator tab bar bound to the ViewPager through ViewPagerHelper. Tapping a title moves the
 * ViewPager to that index.
 */
package com.renbezo.shoppingdiary;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseFragmentActivity;
import com.renbezo.fagment.MyJiFenRecordFragment;
import com.renbezo.fagment.MyRedFragment;
import com.renbezo.view.ScaleTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyDetaileActivity extends BaseFragmentActivity {
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    @Bind(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_num)
    TextView tv_num;
    private CategoryPagerAdapter adapter; // adapter
    /**
     * Boxed, but it is only ever assigned from Bundle.getBoolean, which returns a primitive, so it
     * is never null when tested.
     */
    private Boolean showJiFenPage = false;
    private List<Fragment> fragmentList = new ArrayList<>();
    private static final String[] titles = new String[]{"红包明细", "积分明细"};

    @OnClick(R.id.iv_back)
    public void end(View view) {
        finish();
    }

    @OnClick(R.id.tv_right)
    public void goShop(View view) {
        // Opens the shop screen and passes false.
        MyShopActivity.newInstance(this,false);
    }

    /**
     * The flag is stored under the key "type". putBoolean unboxes showjifenPage, so passing null
     * throws a NullPointerException.
     */
    public static void newInstance(Context context,String redbag,String num,Boolean showjifenPage) {
        Intent intent = new Intent(context, MyDetaileActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("redbag",redbag);
        bundle.putString("num",num);
        bundle.putBoolean("type",showjifenPage);
        intent.putExtra("bundle",bundle);
        context.startActivity(intent);
    }


    @Override
    protected void findViews() {

    }

    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_detailed);
        setStatusBar(R.color.white);
    }

    @Override
    protected void processLogic() {
        // Without the bundle, the text views keep their layout text and the screen opens on the
        // first tab.
        Bundle bundle = this.getIntent().getBundleExtra("bundle");
        if(bundle!=null){
            tv_num.setText(bundle.getString("num"));
            tv_price.setText(bundle.getString("redbag"));
            showJiFenPage =  bundle.getBoolean("type",false);
        }
        // The order must match titles: index 0 is the red-packet page and index 1 is the points
        // page.
        fragmentList.add(MyRedFragment.newInstance());
        fragmentList.add(MyJiFenRecordFragment.newInstance());
        adapter = new CategoryPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        mViewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // In adjust mode the titles share the bar's width. Since getTitleWeight returns 1.0 for
        // each, the two tabs get equal halves.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(titles[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#616161"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#f04848"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // A 1 dp underline, converted to pixels for the current screen density.
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#f04848"));
                return indicator;
            }

            @Override
            public float getTitleWeight(Context context, int index) {
                return 1.0f;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        magicIndicator.setNavigator(commonNavigator);
        // ViewPagerHelper.bind forwards the ViewPager's scroll and selection events to the
        // indicator, so swiping moves the underline.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
        if(showJiFenPage) {
            // Marks index 1, the points tab, when the caller asked to show it.
            ViewPagerHelper.onPageSelected(magicIndicator, mViewPager, 1);
        }
    }

    @Override
    protected void addListener() {

    }
}
