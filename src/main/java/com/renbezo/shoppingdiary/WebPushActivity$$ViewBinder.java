/*
 * Binds WebPushActivity's WebView and loading overlay by id after the base binding, and sends
 * debounced clicks on the header left button to onClick. unbind nulls both fields after the base
 * unbind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class WebPushActivity$$ViewBinder<T extends WebPushActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.web_search, "field 'webSearch'");
    target.webSearch = finder.castView(view, R.id.web_search, "field 'webSearch'");
    view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'buyLoading'");
    target.buyLoading = finder.castView(view, R.id.ll_loading, "field 'buyLoading'");
    // The target's onClick takes no arguments, so the clicked view is not passed on.
    view = (View) finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.webSearch = null;
    target.buyLoading = null;
  }
}
