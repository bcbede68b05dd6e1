/*
 * ButterKnife binder for RecordFragment. bind looks up the rcy_data list and the iv_default image
 * by id in the source, fails if either view is missing, and casts them into the fragment's fields.
 * unbind sets both fields back to null so the fragment stops holding the views.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.shoppingdiary.R;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rcy_data, "field 'rcy_data'");
    target.rcy_data = finder.<XRecyclerView>castView(view, R.id.rcy_data, "field 'rcy_data'");
    view = finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'");
    target.iv_default = finder.<ImageView>castView(view, R.id.iv_default, "field 'iv_default'");
  }

  @Override public void unbind(T target) {
    target.rcy_data = null;
    target.iv_default = null;
  }
}
