/*
 * Binds ShouActivity's list and back-button container by id into its fields and clears both on
 * unbind. Unlike the other binders it has no parent binder to call, and it attaches no click
 * listeners, which leaves the back action to the activity.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public class ShouActivity$$ViewBinder<T extends ShouActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.shoucang_list, "field 'shoucang_list'");
    target.shoucang_list = (ListView) finder.castView(view, R.id.shoucang_list, "field 'shoucang_list'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'");
    target.iv_back = (RelativeLayout) finder.castView(view, R.id.iv_back, "field 'iv_back'");
  }

  @Override public void unbind(T target) {

    target.shoucang_list = null;
    target.iv_back = null;
  }
}
