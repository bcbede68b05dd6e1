/*
 * Binds WebDataActivity's web view, loading overlay and title text by id through ButterKnife's
 * Finder after the base binding. Clicks on iv_back go, debounced, to back. unbind nulls the three
 * fields after the base unbind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;
import com.renbezo.utils.webview.AdvancedWebView;

public class WebDataActivity$$ViewBinder<T extends WebDataActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.wv_web, "field 'wv_web'");
    target.wv_web = finder.castView(view, R.id.wv_web, "field 'wv_web'");
    view = (View) finder.findRequiredView(source, R.id.buy_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.buy_loading, "field 'loading'");
    view = (View) finder.findRequiredView(source, R.id.tv_jifen_title, "field 'tv_jifen_title'");
    target.tv_jifen_title = finder.castView(view, R.id.tv_jifen_title, "field 'tv_jifen_title'");
    // iv_back only gets a listener and no field, which is why unbind leaves it out.
    view = (View) finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.back(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.wv_web = null;
    target.loading = null;
    target.tv_jifen_title = null;
  }
}
