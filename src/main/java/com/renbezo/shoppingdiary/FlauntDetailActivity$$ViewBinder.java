/*
 * Binds FlauntDetailActivity's layout. bind fetches each required view by id into the activity's
 * five fields. It sends clicks on btn_header_left and btn_retry_net to the shared onClick, which
 * separates them by id. unbind clears the five fields. Both methods call the base binder first, so
 * inherited bindings happen in the same pass.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class FlauntDetailActivity$$ViewBinder<T extends FlauntDetailActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.rl_detail, "field 'rlDetail'");
    target.rlDetail = finder.<RelativeLayout>castView(view, R.id.rl_detail, "field 'rlDetail'");
    view = finder.findRequiredView(source, R.id.lv_golddetail, "field 'mGoldDetail'");
    // The pull-to-refresh wrapper is stored as it is; the activity reaches the inner ListView
    // through getRefreshableView.
    target.mGoldDetail = finder.<PullToRefreshListView>castView(view, R.id.lv_golddetail, "field 'mGoldDetail'");
    // A missing id makes findRequiredView fail with the quoted description, so the layout has to
    // contain every one of these views.
    view = finder.findRequiredView(source, R.id.kai_rl_no_network_r, "field 'NoNetwork'");
    target.NoNetwork = finder.castView(view, R.id.kai_rl_no_network_r, "field 'NoNetwork'");
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
    target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.iv_list_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.<ImageView>castView(view, R.id.iv_list_empty, "field 'ivEmpty'");
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The retry button gets only a listener; no field is stored for it.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.rlDetail = null;
    target.mGoldDetail = null;
    target.NoNetwork = null;
    target.llLoading = null;
    target.ivEmpty = null;
  }
}
