/*
 * Connects BuyTimeFragment's ten view fields to its layout and wires two click handlers. bind
 * finds each required view by resource id, casts it to the field's type and stores it. tv_sale is
 * both stored and given a debounced listener calling firsSale, while the retry button only gets a
 * listener calling retry. unbind nulls every stored field so the fragment no longer holds those
 * views.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.renbezo.shoppingdiary.R;

public class BuyTimeFragment$$ViewBinder<T extends BuyTimeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the id is missing from the inflated layout,
    // so all of these views are required.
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
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    // One lookup serves both the field and the click binding, so the description names both.
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale' and method 'firsSale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.firsSale(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_gotop, "field 'mGoTop'");
    target.mGoTop = finder.castView(view, R.id.btn_gotop, "field 'mGoTop'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    view = finder.findRequiredView(source, R.id.ll_type, "field 'll_type'");
    target.ll_type = finder.castView(view, R.id.ll_type, "field 'll_type'");
    // The retry button has no field; only its click is bound, debounced against rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retry(view);
      }
    });
  }

  /**
   * The retry button is not cleared here because it was never stored.
   */
  @Override public void unbind(T target) {
    target.loading = null;
    target.noNetRl = null;
    target.mListView = null;
    target.rl_head = null;
    target.ll_top = null;
    target.tv_all = null;
    target.tv_sale = null;
    target.mGoTop = null;
    target.iv_nodata = null;
    target.ll_type = null;
  }
}
