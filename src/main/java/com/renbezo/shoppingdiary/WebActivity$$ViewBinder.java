/*
 * Binds WebActivity's view fields and click handlers to the inflated layout through ButterKnife's
 * Finder, after the base binder has done its own binding. Each id is looked up as a required view
 * and cast into its field. Clickable views also get a debouncing listener that forwards to
 * onClick, or to left_finish for the header button. unbind clears the same five fields after the
 * base unbind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class WebActivity$$ViewBinder<T extends WebActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = (View) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = finder.castView(view, R.id.webView, "field 'webView'");
    view = (View) finder.findRequiredView(source, R.id.buy_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.buy_loading, "field 'loading'");
    // This view is both stored in a field and wired to onClick, and the description string names
    // both uses, so a failed lookup reports which binding needed it.
    view = (View) finder.findRequiredView(source, R.id.btn_buy_qianjin, "field 'btn_buy_qianjin' and method 'onClick'");
    target.btn_buy_qianjin = finder.castView(view, R.id.btn_buy_qianjin, "field 'btn_buy_qianjin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.btn_buy_houtui, "field 'btn_buy_houtui' and method 'onClick'");
    target.btn_buy_houtui = finder.castView(view, R.id.btn_buy_houtui, "field 'btn_buy_houtui'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.rl_buttom_bar, "field 'rl_buttom_bar'");
    target.rl_buttom_bar = finder.castView(view, R.id.rl_buttom_bar, "field 'rl_buttom_bar'");
    // The refresh and close buttons get listeners but no fields, so unbind has nothing to clear
    // for them.
    view = (View) finder.findRequiredView(source, R.id.btn_buy_shuaxin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.taoBao_fanhui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The header left button goes to left_finish rather than the shared onClick dispatcher.
    view = (View) finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.left_finish(v);
      }
    });
  }

  /**
   * Only the five fields set in bind are nulled; the listeners attached in bind are left on their
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.webView = null;
    target.loading = null;
    target.btn_buy_qianjin = null;
    target.btn_buy_houtui = null;
    target.rl_buttom_bar = null;
  }
}
