/*
 * Connects a SearchFragment to its inflated views. bind looks up four required views by id, casts
 * each into the fragment field of the same name, and makes the delete icon call deldet through a
 * debouncing click listener. unbind sets those four fields back to null, so the fragment keeps no
 * view references after its view is gone.
 */
package com.renbezo.fagment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.shoppingdiary.R;

public class SearchFragment$$ViewBinder<T extends com.renbezo.fagment.SearchFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flow_history, "field 'flow_history'");
    target.flow_history = finder.castView(view, R.id.flow_history, "field 'flow_history'");
    view = finder.findRequiredView(source, R.id.flow_find, "field 'flow_find'");
    target.flow_find = finder.castView(view, R.id.flow_find, "field 'flow_find'");
    view = finder.findRequiredView(source, R.id.ll_history, "field 'll_history'");
    target.ll_history = finder.castView(view, R.id.ll_history, "field 'll_history'");
    view = finder.findRequiredView(source, R.id.ll_find, "field 'll_find'");
    target.ll_find = finder.castView(view, R.id.ll_find, "field 'll_find'");
    // The delete icon is not kept in a field, so unbind has nothing to clear for it. Its listener
    // is its only binding.
    view = finder.findRequiredView(source, R.id.iv_delete, "method 'deldet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deldet();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.flow_history = null;
    target.flow_find = null;
    target.ll_history = null;
    target.ll_find = null;
  }
}
