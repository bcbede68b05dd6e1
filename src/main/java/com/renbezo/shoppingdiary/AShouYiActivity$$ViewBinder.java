/*
 * Attaches a debounced click listener to the view with id shouyimingxi that forwards taps to the
 * target's onclick, ignoring rapid repeat clicks; there are no fields for unbind to clear.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AShouYiActivity$$ViewBinder<T extends AShouYiActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shouyimingxi, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
  }
}
