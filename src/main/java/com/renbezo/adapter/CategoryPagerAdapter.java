/*
 * Serves a fixed list of fragments to a ViewPager by index. Tab titles come from an optional
 * string array that must line up with the fragments. FragmentStatePagerAdapter destroys off-screen
 * fragments and saves their state.
 */
package com.renbezo.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.Arrays;
import java.util.List;

public class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mList;
    private List<String> mTitils;

    public CategoryPagerAdapter(FragmentManager fm, List<Fragment> list, String[] titles) {
        super(fm);
        mList = list;
        mTitils = Arrays.asList(titles);
    }

    /**
     * Without titles, mTitils stays null and every page title is null.
     */
    public CategoryPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        mList = list;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (mTitils != null && mTitils.size() > 0) {
            // Titles are matched by index, so the titles array needs at least as many entries as
            // there are fragments.
            return mTitils.get(position);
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
