/*
 * Binds MyRedFragment's list and placeholder image to the views with those ids in the source,
 * failing if either is missing, and on unbind drops both references so the fragment no longer
 * holds the views.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.shoppingdiary.R;

public class MyRedFragment$$ViewBinder<T extends MyRedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_data, "field 'rcy_data'");
    target.rcy_data = finder.castView(view, R.id.rcy_data, "field 'rcy_data'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'");
    target.iv_default = finder.castView(view, R.id.iv_default, "field 'iv_default'");
  }

  @Override
  public void unbind(T target) {
    target.rcy_data = null;
    target.iv_default = null;
  }
}
