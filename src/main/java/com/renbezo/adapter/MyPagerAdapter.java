/*
 * Feeds a fixed list of prebuilt Views to a ViewPager, using each View itself as the page key
 * object. instantiateItem adds the view at a position to the container and destroyItem removes it.
 * setPrimaryItem records the page the pager currently treats as primary so that getCurrentItem can
 * return it.
 */
package com.renbezo.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {
    private static final String TAG = "MyPagerAdapter";

    private final String[] mTitles;
    private final List<View> mViewList;
    private View mCurrentView;


    public MyPagerAdapter(String[] titles, List viewList) {
        mTitles = titles;
        mViewList = viewList;
    }


    @Override
    public int getCount() {
        return mViewList.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (mViewList.size() > position) {
            View mView = mViewList.get(position);
            container.addView(mView);
            return mView;
        }
        // Positions past the list end add nothing and yield null.
        return null;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        mCurrentView = (View) object;
    }


    /**
     * Returns null until the pager has called setPrimaryItem at least once.
     */
    public View getCurrentItem() {
        return mCurrentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very View it added.
        return view == object;
    }


}
