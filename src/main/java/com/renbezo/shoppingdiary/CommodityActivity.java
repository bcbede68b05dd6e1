/*
 * Builds a tabbed category browser. A ShoppingFragment is created for each category key with the
 * "cate" argument. The fragments go into a pager adapter together with the tab titles, and the
 * sliding tab strip is attached to the pager. Opening the screen also logs a Umeng analytics
 * event.
 */
package com.renbezo.shoppingdiary;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.Bind;

import com.flyco.tablayout.SlidingTabLayout;
import com.umeng.analytics.MobclickAgent;
import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseMvpActivity;
import com.renbezo.callback.NullView;
import com.renbezo.fagment.ShoppingFragment;
import com.renbezo.presenter.NullPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CommodityActivity extends BaseMvpActivity<NullView,NullPresenter> implements NullView{

    /**
     * Runs parallel to titls: index j pairs key typeNames[j] with tab title titls[j], for example
     * "meishi" with 美食, so both arrays must keep the same order and length.
     */
    private String[] typeNames = { "fuzhuang", "jiaju","meizhuang","xiebaopeishi",
            "meishi", "muying", "shuma", "qita" };
    private String[] titls = { "服装", "家居","美妆","鞋包配饰",
            "美食", "母婴", "数码", "其他" };
    @Bind(R.id.vg_indicator)
    SlidingTabLayout indicator;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    private List<android.support.v4.app.Fragment> fragmentList = new ArrayList<Fragment>();   //内容数据源
    private CategoryPagerAdapter adapter;

    @NonNull
    @Override
    public NullPresenter createPresenter() {
        return new NullPresenter();
    }


    @Override
    protected void addListener() {

    }
    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_commodity);
    }

    @Override
    protected void processLogic() {

        // Fragments are added in the order of typeNames, and that order becomes the tab order
        // shown by the indicator.
        for (int j = 0; j < typeNames.length; j++) {
            ShoppingFragment fragment = ShoppingFragment.newInstance(typeNames[j] ,"cate");
            fragmentList.add(fragment);
        }
        adapter = new CategoryPagerAdapter(getSupportFragmentManager(),
                fragmentList, titls);
        viewPager.setAdapter(adapter);
        // The indicator is attached after the adapter is set, and it takes the same titles array
        // the adapter received.
        indicator.setViewPager(viewPager, titls);
        HashMap<String, String> map=new HashMap<String, String>();
        map.put("分类","分类问题");
        // Records event id "008" with a single key/value pair each time the screen's logic runs.
        MobclickAgent.onEvent(this,"008",map);
    }
}
