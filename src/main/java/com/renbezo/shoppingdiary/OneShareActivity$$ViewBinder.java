/*
 * Binds OneShareActivity's list, loading panel and no-network panel to its fields. It routes the
 * header back button to left_finish and the retry button to retry, both through debounced
 * listeners.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class OneShareActivity$$ViewBinder<T extends com.renbezo.shoppingdiary.OneShareActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first, so fields declared by BaseMvpActivity are set before this
    // subclass does its own lookups.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rv_data, "field 'rv_data'");
    target.rv_data = finder.castView(view, R.id.rv_data, "field 'rv_data'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.gengxin_rl_no_network, "field 'unNetwork'");
    target.unNetwork = finder.castView(view, R.id.gengxin_rl_no_network, "field 'unNetwork'");
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // Only the click is routed here. The header button has no field on the activity.
        target.left_finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.retry(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Base fields are cleared first, then the three fields this class added. The two click-only
    // buttons have no field to clear.
    super.unbind(target);

    target.rv_data = null;
    target.loading = null;
    target.unNetwork = null;
  }
}
