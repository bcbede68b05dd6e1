/*
 * Connects BrandsFragment's view fields to its inflated layout and wires its retry button. bind
 * looks up each required view by resource id, casts it to the field's type and stores it on the
 * target, and the retry button's click goes to target.onClick() through a debounced listener.
 * unbind clears the same six fields so the fragment stops holding those views.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.shoppingdiary.R;

public class BrandsFragment$$ViewBinder<T extends BrandsFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every view looked up here must exist in the fragment's layout.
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
    // The retry button is not stored in a field; only its click handler is set, and the debounced
    // listener drops rapid repeat taps.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.loading = null;
    target.noNetRl = null;
    target.mGofirst = null;
    target.mListView = null;
    target.rl_head = null;
    target.tv_title = null;
  }
}
