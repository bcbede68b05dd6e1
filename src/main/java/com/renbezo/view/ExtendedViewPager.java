/*
 * Overrides only the child-scroll check that ViewPager runs before starting a page drag, so a
 * TouchImageView answers from its own bounds.
 */
package com.renbezo.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The pager of the picture viewer: a zoomed TouchImageView that can still move the way of a
 * swipe takes the swipe, the pager turns the page only when the picture is at its edge.
 */
public class ExtendedViewPager extends ViewPager {

    public ExtendedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (v instanceof TouchImageView) {
            // dx is the finger's travel, so a drag to the right (dx 30) asks
            // canScrollHorizontally(-30): whether the picture can still bring in its hidden left
            // part.
            return v.canScrollHorizontally(-dx);
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
