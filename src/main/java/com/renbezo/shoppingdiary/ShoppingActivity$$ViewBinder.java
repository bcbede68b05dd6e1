/*
 * Binds ShoppingActivity's views after the base activity's own bindings. Each required view is
 * looked up by id and cast into the matching activity field. Clicks on the back, forward, close
 * and header-left views all go to the activity's single onClick handler. unbind clears the same
 * six fields after the base unbind, so bind must run before any of those fields is read.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;
import com.renbezo.utils.webview.AdvancedWebView;

public class ShoppingActivity$$ViewBinder<T extends ShoppingActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first, so the base fields are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout, so a
    // layout lacking any of these ids stops binding here.
    view = finder.findRequiredView(source, R.id.yh_btn_buy_houtui, "field 'mHoutuiBtn' and method 'onClick'");
    target.mHoutuiBtn = (Button) finder.castView(view, R.id.yh_btn_buy_houtui, "field 'mHoutuiBtn'");
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a quick double tap moves through the history only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.yh_Btn_xiadan, "field 'XiaDanBtn'");
    target.XiaDanBtn = (Button) finder.castView(view, R.id.yh_Btn_xiadan, "field 'XiaDanBtn'");
    view = finder.findRequiredView(source, R.id.yh_btn_buy_qianjin, "field 'mQianjinBtn' and method 'onClick'");
    target.mQianjinBtn = (Button) finder.castView(view, R.id.yh_btn_buy_qianjin, "field 'mQianjinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = (RelativeLayout) finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.yh_webview, "field 'webView'");
    target.webView = (AdvancedWebView) finder.castView(view, R.id.yh_webview, "field 'webView'");
    view = finder.findRequiredView(source, R.id.rl_button, "field 'rl_button'");
    target.rl_button = (RelativeLayout) finder.castView(view, R.id.rl_button, "field 'rl_button'");
    // These two ids get a click listener but no field, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.yh_fanhui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mHoutuiBtn = null;
    target.XiaDanBtn = null;
    target.mQianjinBtn = null;
    target.loading = null;
    target.webView = null;
    target.rl_button = null;
  }
}
