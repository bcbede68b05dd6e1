/*
 * Connects a CommunityDetailFragment to its layout: bind looks up each required view by resource
 * id, casts it into the matching target field, and attaches a debounced click listener that
 * forwards taps on the retry button to target.retry. unbind clears the same five fields so the
 * fragment stops holding those views. The click listener set in bind is not removed by unbind.
 */
package com.renbezo.fagment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.shoppingdiary.R;

public class CommunityDetailFragment$$ViewBinder<T extends CommunityDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.btn_gotop, "field 'mGoTop'");
    target.mGoTop = finder.castView(view, R.id.btn_gotop, "field 'mGoTop'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    // The retry button is looked up only to attach the listener and is not stored in a field, so
    // unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.retry(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rl_head = null;
    target.tv_title = null;
    target.mGoTop = null;
    target.iv_no_data = null;
    target.iv_nodata = null;
  }
}
