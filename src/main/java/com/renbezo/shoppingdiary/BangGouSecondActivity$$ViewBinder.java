/*
 * Binds BangGouSecondActivity to its layout. After the base binder runs, bind looks up four
 * required views and stores them in the activity's fields. It then gives the two header buttons
 * and the retry button debounced listeners that all call the activity's single onClick. unbind
 * clears only the field assignments and leaves the click listeners on the views.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class BangGouSecondActivity$$ViewBinder<T extends BangGouSecondActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so the views it binds are already in place before this subclass
    // adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws if source has no view with this id, naming the field from the
    // description string. A layout missing the id therefore fails during binding rather than at
    // first use.
    view = finder.findRequiredView(source, R.id.all_request_lv, "field 'mLv'");
    target.mLv = finder.castView(view, R.id.all_request_lv, "field 'mLv'");
    view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.empty_bang, "field 'emptyBang'");
    target.emptyBang = finder.castView(view, R.id.empty_bang, "field 'emptyBang'");
    view = finder.findRequiredView(source, R.id.kai_rl_no_network_r, "field 'netWorl'");
    target.netWorl = finder.castView(view, R.id.kai_rl_no_network_r, "field 'netWorl'");
    // All three buttons share target.onClick, which tells them apart by view id. The debouncing
    // wrapper drops a repeat click that arrives before the previous one has been handled.
    view = finder.findRequiredView(source, R.id.btn_header_right, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Nulls each field that bind set, so the activity stops holding those views after unbinding.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mLv = null;
    target.loading = null;
    target.emptyBang = null;
    target.netWorl = null;
  }
}
