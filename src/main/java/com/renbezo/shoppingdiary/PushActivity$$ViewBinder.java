/*
 * Connects PushActivity's fields and click handlers to the views in its layout for ButterKnife,
 * after the base class binder has bound its own views. bind looks up each view id in the source,
 * casts it to the field's type and stores it in the target. For clickable views it also installs a
 * DebouncingOnClickListener that forwards the click to the target's handler. unbind calls the base
 * unbind and then nulls each of the fifteen fields that bind assigned, so the activity stops
 * referring to those views.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class PushActivity$$ViewBinder<T extends PushActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // super.bind runs first so the views declared by the base activity are bound before this
    // subclass's views.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent from the
    // layout, so a layout missing any of these ids stops binding instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.hot_rl_no_network, "field 'noNetRl'");
    target.noNetRl = finder.castView(view, R.id.hot_rl_no_network, "field 'noNetRl'");
    view = finder.findRequiredView(source, R.id.hf_btn_gofirstgv, "field 'mGofirst'");
    target.mGofirst = finder.castView(view, R.id.hf_btn_gofirstgv, "field 'mGofirst'");
    view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.hotsale_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'sortChange'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap on a sort tab gives one sortChange call and one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sortChange(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale' and method 'sortChange'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sortChange(view);
      }
    });
    // The four filter images share the change handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.iv_baoyou, "field 'iv_baoyou' and method 'change'");
    target.iv_baoyou = finder.castView(view, R.id.iv_baoyou, "field 'iv_baoyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.change(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tmall, "field 'iv_tmall' and method 'change'");
    target.iv_tmall = finder.castView(view, R.id.iv_tmall, "field 'iv_tmall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.change(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ju, "field 'iv_ju' and method 'change'");
    target.iv_ju = finder.castView(view, R.id.iv_ju, "field 'iv_ju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.change(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tao, "field 'iv_tao' and method 'change'");
    target.iv_tao = finder.castView(view, R.id.iv_tao, "field 'iv_tao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.change(view);
      }
    });
    // The tv_price view fills the tv_performance field; both the lookup and the cast use
    // R.id.tv_price.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_performance' and method 'sortChange'");
    target.tv_performance = finder.castView(view, R.id.tv_price, "field 'tv_performance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.sortChange(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
    // The back and retry buttons are looked up only to attach listeners; no field keeps them, so
    // unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.left_finish(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.retry(view);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the field references are dropped here; the listeners set in bind are not removed from
    // the views.
    target.loading = null;
    target.noNetRl = null;
    target.mGofirst = null;
    target.mListView = null;
    target.rl_head = null;
    target.tv_title = null;
    target.ll_top = null;
    target.tv_all = null;
    target.tv_sale = null;
    target.iv_baoyou = null;
    target.iv_tmall = null;
    target.iv_ju = null;
    target.iv_tao = null;
    target.tv_performance = null;
    target.iv_no_data = null;
  }
}
