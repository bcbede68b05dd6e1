/*
 * Connects TaolijiActivity's annotated view fields to the views in its layout and wires the top
 * bar's click to onClick. It first lets the base binder bind the parent's fields. unbind undoes
 * this, also calling the base binder first.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class TaolijiActivity$$ViewBinder<T extends com.renbezo.shoppingdiary.TaolijiActivity>
        extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the given description when the id is missing from the layout, so
    // every bound view here must exist there.
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rl_top' and method 'onClick'");
    target.rl_top = finder.castView(view, R.id.rl_top, "field 'rl_top'");
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // on the top bar calls onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    target.loading = finder.castView(finder.findRequiredView(source, R.id.ll_loading, "field 'loading'"), R.id.ll_loading, "field 'loading'");
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'"), R.id.hotsale_lv, "field 'mListView'");
    target.iv_no_data = finder.castView(finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'"), R.id.iv_no_data, "field 'iv_no_data'");
    target.noNetRl = finder.castView(finder.findRequiredView(source, R.id.sc_no_network, "field 'noNetRl'"), R.id.sc_no_network, "field 'noNetRl'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Clearing the fields stops the activity from referencing these views once it is unbound.
    target.rl_top = null;
    target.loading = null;
    target.mListView = null;
    target.iv_no_data = null;
    target.noNetRl = null;
  }
}
