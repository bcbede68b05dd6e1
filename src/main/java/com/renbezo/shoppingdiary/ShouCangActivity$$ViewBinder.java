/*
 * Binds ShouCangActivity's loading overlay, no-network panel, pull-to-refresh list and empty image
 * by id after the base bindings. It also wires the retry and header-left buttons to retryNet and
 * left_finish. unbind clears the four fields after the base unbind; the two buttons have only
 * listeners, so nothing of theirs needs clearing.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class ShouCangActivity$$ViewBinder<T extends ShouCangActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = (RelativeLayout) finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.collect_rl_no_network, "field 'noNetRl'");
    target.noNetRl = (RelativeLayout) finder.castView(view, R.id.collect_rl_no_network, "field 'noNetRl'");
    view = finder.findRequiredView(source, R.id.lpv_collect, "field 'lpv_collect'");
    // The cast must match the layout's view type; a different class at this id makes castView fail
    // with the field description.
    target.lpv_collect = (PullToRefreshListView) finder.castView(view, R.id.lpv_collect, "field 'lpv_collect'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'");
    target.iv_empty = (ImageView) finder.castView(view, R.id.iv_empty, "field 'iv_empty'");
    // Retry and header-left clicks go through the debouncing listener, so quick repeated taps
    // reach the activity once.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retryNet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.retryNet(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.left_finish(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.loading = null;
    target.noNetRl = null;
    target.lpv_collect = null;
    target.iv_empty = null;
  }
}
