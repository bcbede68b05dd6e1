/*
 * Wires the special-list screen's views and clicks after its layout is inflated. bind looks up
 * each required view by id and casts it into the matching field of the activity. For tv_all,
 * tv_sale, iv_left_back and btn_retry_net it also attaches a DebouncingOnClickListener that
 * forwards the click to the activity's handler. bind and unbind each call the parent binder first,
 * so the base activity's bindings are set or cleared in the same pass.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class SpecialActivity$$ViewBinder<T extends SpecialActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing from the inflated layout, so a renamed or
    // removed view fails here at bind time rather than later as a null field. The quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.hot_rl_no_network, "field 'noNetRl'");
    target.noNetRl = finder.castView(view, R.id.hot_rl_no_network, "field 'noNetRl'");
    view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.hotsale_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'showPopuWindow'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    // The debouncing listener suppresses rapid repeat taps, so a burst of clicks opens the
    // drop-down or starts a sort reload only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showPopuWindow(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale' and method 'firsSale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.firsSale(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_white, "field 'tv_title_white'");
    target.tv_title_white = finder.castView(view, R.id.tv_title_white, "field 'tv_title_white'");
    // The back and retry buttons are bound for their clicks only. No field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_left_back, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retry(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the eight field references are dropped; the click listeners set in bind stay on their
    // views.
    target.loading = null;
    target.noNetRl = null;
    target.mListView = null;
    target.rl_head = null;
    target.ll_top = null;
    target.tv_all = null;
    target.tv_sale = null;
    target.tv_title_white = null;
  }
}
