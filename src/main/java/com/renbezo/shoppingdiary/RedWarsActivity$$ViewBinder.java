/*
 * Binds the red-envelope result screen's views for RedWarsActivity through ButterKnife. bind looks
 * up three required views and stores them in the activity's fields. It also routes clicks on both
 * the close button and the confirm button to the same target.close(). unbind clears only the three
 * view fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class RedWarsActivity$$ViewBinder<T extends RedWarsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails on a missing id instead of returning null, and castView converts the
    // view to the field's declared type, so a layout without these ids fails here at bind time.
    target.tv_context = finder.castView((View) finder.findRequiredView(source, R.id.tv_context, "field 'tv_context'"), R.id.tv_context, "field 'tv_context'");
    target.rl_bg = finder.castView((View) finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'"), R.id.rl_bg, "field 'rl_bg'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    view = (View) finder.findRequiredView(source, R.id.btn_close, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
    // The second button uses the same handler as the first, so both buttons dismiss the screen
    // identically.
    view = (View) finder.findRequiredView(source, R.id.btn_sure, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.close();
      }
    });
  }

  /**
   * The click listeners stay on the views; only the stored field references are dropped.
   */
  @Override public void unbind(T target) {
    target.tv_context = null;
    target.rl_bg = null;
    target.tv_title = null;
  }
}
