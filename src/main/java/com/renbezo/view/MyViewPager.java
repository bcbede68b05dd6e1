/*
 * Refuses every touch event, so no swipe changes or drags the page; pages change only through
 * setCurrentItem calls.
 */
package com.renbezo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the category tab: its pages change only through the side tabs, not by a swipe,
 * so the goods lists inside keep their own gestures.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting lets the touches go on to the child views, and the false from
        // onTouchEvent leaves the pager unmoved.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
