package com.renbezo.shoppingdiary;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.flyco.tablayout.SlidingTabLayout;

public class ADetailActivity$$ViewBinder<T extends ADetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if rl_top is absent, and the text names the field in that error.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    // The binder writes the fields directly, so they must not be private in ADetailActivity.
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    // The debouncing listener drops rapid repeat taps before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.indicator = finder.castView(finder.findRequiredView(source, R.id.vg_indicator, "field 'indicator'"), R.id.vg_indicator, "field 'indicator'");
    target.viewPager = finder.castView(finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'"), R.id.viewPager, "field 'viewPager'");
    target.indicator2 = finder.castView(finder.findRequiredView(source, R.id.vg_indicator2, "field 'indicator2'"), R.id.vg_indicator2, "field 'indicator2'");
  }

  /**
   * Clearing the four fields lets the views be released once the activity is done with them.
   */
  @Override public void unbind(T target) {
    target.rl_top = null;
    target.indicator = null;
    target.viewPager = null;
    target.indicator2 = null;
  }
}
