/*
 * Supplies a view pager with one page per string in the list. Each page is a centered black
 * TextView showing that string, and the string also serves as the page title. Pages are added to
 * the container when created and removed when the pager discards them. After a data change, each
 * page's new index is found by matching its text against the list.
 */
package com.renbezo.adapter;

import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class ExamplePagerAdapter extends PagerAdapter {
    private List<String> mDataList;

    public ExamplePagerAdapter(List<String> list) {
        this.mDataList = list;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages instead of failing.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the TextView itself as the page key, so an identity check is
        // enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView textView = new TextView(container.getContext());
        textView.setText(mDataList.get(position));
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(24);
        container.addView(textView);
        return textView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // If the page's text is still in the list, the page moves to its first matching index;
        // duplicate strings therefore both map to the first one. Otherwise POSITION_NONE makes the
        // pager destroy and rebuild the page.
        int index = mDataList.indexOf(((TextView) object).getText().toString());
        if (index >= 0) {
            return index;
        }
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mDataList.get(position);
    }
}
