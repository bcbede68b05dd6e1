/*
 * ButterKnife binder for RedShopFragment. On bind it finds the required xv_base recycler view by
 * id and casts it into the field, and on unbind it sets that field to null.
 */
package com.renbezo.fagment;

import android.view.View;

import butterknife.ButterKnife;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.shoppingdiary.R;

public class RedShopFragment$$ViewBinder<T extends RedShopFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.xv_base, "field 'xv_base'");
    target.xv_base = finder.<XRecyclerView>castView(view, R.id.xv_base, "field 'xv_base'");
  }

  @Override public void unbind(T target) {
    target.xv_base = null;
  }
}
