/*
 * Connects the web screen's views and buttons to SuperActivity after inflation. bind fills five
 * view fields from required views and attaches debounced click handlers for join, retry and the
 * two back buttons, each forwarding to the activity's matching method. unbind clears those five
 * fields after the parent binder has cleared its own.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class SuperActivity$$ViewBinder<T extends SuperActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.wv_web, "field 'wv_web'");
    target.wv_web = finder.castView(view, R.id.wv_web, "field 'wv_web'");
    view = finder.findRequiredView(source, R.id.buy_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.buy_loading, "field 'loading'");
    // rl_join is both a field and a click target: the activity toggles its visibility, and its
    // clicks go to join.
    view = finder.findRequiredView(source, R.id.rl_join, "field 'rl_join' and method 'join'");
    target.rl_join = finder.castView(view, R.id.rl_join, "field 'rl_join'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.join(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_jifen_title, "field 'tv_jifen_title'");
    target.tv_jifen_title = finder.castView(view, R.id.tv_jifen_title, "field 'tv_jifen_title'");
    view = finder.findRequiredView(source, R.id.kai_rl_no_network_r, "field 'no_network'");
    target.no_network = finder.castView(view, R.id.kai_rl_no_network_r, "field 'no_network'");
    // btn_retry_net, iv_back and btn_header_left are click-only bindings with no field. Both
    // iv_back and btn_header_left end in finish.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'again'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.again(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_finish(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are cleared; the listeners stay attached to their views.
    target.wv_web = null;
    target.loading = null;
    target.rl_join = null;
    target.tv_jifen_title = null;
    target.no_network = null;
  }
}
