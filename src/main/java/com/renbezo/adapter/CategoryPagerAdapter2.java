/*
 * Serves a fixed list of fragments to a ViewPager. Each tab's title is the name of the LoadingBean
 * at the same index, or null when no title list is given or it is empty.
 */
package com.renbezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renbezo.http.bese.LoadingBean;

import java.util.List;

/**
 * 分类页的适配器，标题取自LoadingBean
 */
public class CategoryPagerAdapter2 extends FragmentStatePagerAdapter {
    private List<Fragment> mList;
    private List<LoadingBean> mTitils;

    public CategoryPagerAdapter2(FragmentManager fm, List<Fragment> list, List<LoadingBean> titles) {
        super(fm);
        mList = list;
        mTitils = titles;
    }

    public CategoryPagerAdapter2(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitils != null && mTitils.size() > 0) {
            // The LoadingBean list must be at least as long as the fragment list, or this get
            // throws for the last pages.
            return mTitils.get(position).getName();
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        return mList.get(position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }
}
