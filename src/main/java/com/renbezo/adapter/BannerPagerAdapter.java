/*
 * Deprecated pager that shows caller-supplied ImageViews by index, each tagged with its position.
 * The page count comes from focusList, while the views come from imageViews.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renbezo.bean.Focus;

import java.util.List;

/**
 * 已废弃
 */
@Deprecated
public class BannerPagerAdapter extends PagerAdapter {
    private List<ImageView> imageViews;
    private List<Focus> focusList;
    private Context context;

    public BannerPagerAdapter(List<ImageView> imageViews, List<Focus> focusList, Context context) {
        this.imageViews = imageViews;
        this.focusList = focusList;
        this.context = context;
    }

    @Override
    public int getCount() {
        // imageViews must hold at least this many entries, or instantiateItem and destroyItem fail
        // on the get.
        return focusList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(imageViews.get(position));
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = imageViews.get(position);
        container.addView(imageView);
        // The position tag lets click handlers read back which banner was tapped.
        imageView.setTag(position);
        return imageViews.get(position);
    }
}
