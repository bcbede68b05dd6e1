/*
 * Hosts two community tabs in a ViewPager with a sliding tab strip. processLogic creates one
 * CommunityDetailFragment per type name, best-sellers first and then recommended material, and
 * gives them and the titles to a CategoryPagerAdapter. Every HomeGoodsInfoView callback is empty
 * here.
 */
package com.renbezo.fagment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.renbezo.adapter.CategoryPagerAdapter;
import com.renbezo.base.BaseFragment;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.MapDataBean;
import com.renbezo.callback.HomeGoodsInfoView;
import com.renbezo.shoppingdiary.R;

import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment implements HomeGoodsInfoView {

    private SlidingTabLayout indicator;
    private ViewPager viewPager;
    private CategoryPagerAdapter adapter;

    /**
     * typeNames and titls must keep the same length and order, since page i gets typeNames[i] as
     * its type and titls[i] as its tab title.
     */
    private String[] typeNames = new String[]{"meiribaokuan", "tuijiansucai"};
    private String[] titls = new String[]{"　　　　爆款　　　　","　　　　推荐素材　　　　"};

    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    public void findViews() {
        indicator = (SlidingTabLayout) findViewById(R.id.vg_indicator);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
    }

    @Override
    public void addListener() {

        // A limit of 10 is above the two pages here, so both pages stay created once loaded
        // instead of being destroyed when off screen.
        viewPager.setOffscreenPageLimit(10);
    }

    @Override
    public void processLogic() {

        for (int i = 0; i < typeNames.length; i++) {
            fragmentList.add(CommunityDetailFragment.newInstance(typeNames[i]));
        }

        adapter = new CategoryPagerAdapter(getChildFragmentManager(), fragmentList, titls);

        viewPager.setAdapter(adapter);

        // Called after setAdapter so the tab strip is built against a pager that already has its
        // pages and titles.
        indicator.setViewPager(viewPager, titls);
    }



    @Override
    public int getContentView() {
        return R.layout.community_fragment;
    }


    @Override
    public void reFreshSuccess(List<HomeGoodsInfo> list) {

    }

    @Override
    public void addSuccess(List<HomeGoodsInfo> list) {

    }

    @Override
    public void reFreshSuccess1(List<MapDataBean> mapData) {

    }

    @Override
    public void addSuccess1(List<MapDataBean> mapData) {

    }

    @Override
    public void onNetworkFail() {

    }


    @Override
    public void goneHead(boolean isScorllState, String text) {

    }

    @Override
    public void endPage() {

    }

    @Override
    public void completed() {

    }

    @Override
    public void noData() {

    }
}
