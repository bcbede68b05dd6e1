/*
 * Butter Knife binder for MyCodeActivity. bind finds the viewPager view in source, casts it and
 * stores it in the target's field, then gives btn_back a debouncing click listener that calls
 * target.back. unbind clears only the field; the listener stays on the view. findRequiredView
 * throws if either id is missing from the layout.
 */
package com.renbezo.shoppingdiary;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MyCodeActivity$$ViewBinder<T extends MyCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.btn_back, "method 'back'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.back(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
  }
}
