package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

/**
 * Connects the views and header click handlers of BangXiangActivity after the base activity's
 * views are bound.
 */
public class BangXiangActivity$$ViewBinder<T extends BangXiangActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each lookup fails with the given description if the id is missing from activity_push.
    view = finder.findRequiredView(source, R.id.push_gv, "field 'pishGv'");
    target.pishGv = finder.castView(view, R.id.push_gv, "field 'pishGv'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.kai_rl_no_network_r, "field 'kaiRlNoNetworkR'");
    target.kaiRlNoNetworkR = finder.castView(view, R.id.kai_rl_no_network_r, "field 'kaiRlNoNetworkR'");
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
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
    // btn_header_right is bound to onClick as well, but BangXiangActivity.onClick has no case for
    // it, so clicks on it do nothing.
    view = finder.findRequiredView(source, R.id.btn_header_right, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the view fields are cleared. The listeners stay on the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.pishGv = null;
    target.llLoading = null;
    target.kaiRlNoNetworkR = null;
  }
}
