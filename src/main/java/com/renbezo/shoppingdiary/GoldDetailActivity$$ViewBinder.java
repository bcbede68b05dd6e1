/*
 * Wires GoldDetailActivity to its layout. bind first runs the base binder, then looks up five
 * views by id and casts each into the activity's matching field, and routes clicks on the back and
 * retry buttons to the activity's onClick. unbind clears the same fields. Each lookup is required,
 * so a layout that lacks one of these ids makes bind fail, with the quoted description in the
 * error.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class GoldDetailActivity$$ViewBinder<T extends GoldDetailActivity> extends BaseMvpActivity$$ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'");
    target.rlDetail = finder.castView(view, R.id.rl_detail, "field 'rlDetail'");
    view = finder.findRequiredView(source, R.id.lv_golddetail, "field 'mGoldDetail'");
    target.mGoldDetail = finder.castView(view, R.id.lv_golddetail, "field 'mGoldDetail'");
    view = finder.findRequiredView(source, R.id.kai_rl_no_network_r, "field 'NoNetwork'");
    target.NoNetwork = finder.castView(view, R.id.kai_rl_no_network_r, "field 'NoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.iv_list_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_list_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
    // The debouncing listener drops further clicks on any debounced view until the main thread
    // runs its re-enable step, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are nulled; the click listeners stay attached to their views.
    super.unbind(target);
    target.rlDetail = null;
    target.mGoldDetail = null;
    target.NoNetwork = null;
    target.llLoading = null;
    target.ivEmpty = null;
  }
}
