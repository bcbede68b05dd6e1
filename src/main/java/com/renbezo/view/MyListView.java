/*
 * Swaps the height spec for a very large AT_MOST limit, so the list measures every row and grows
 * to their full height instead of scrolling.
 */
package com.renbezo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/** A list as tall as all its rows, for lists inside scrolling pages and list rows. */
public class MyListView extends ListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Shifting by two keeps the size clear of the two top bits where a MeasureSpec keeps its
        // mode.
        int expand = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expand);
    }
}
