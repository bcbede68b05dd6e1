/*
 * Wires a YouHuiActivity's views once the base class has bound its own. Each required view is
 * looked up by id, cast to its field's type and stored on the target. Four of the views get a
 * click listener that forwards to the target's single onClick, which then picks its action by view
 * id. unbind lets the base class clear its part, then nulls the same six fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class YouHuiActivity$$ViewBinder<T extends YouHuiActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Inherited bindings run first, so the base class's fields are set before this class adds its
    // own.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails instead of returning null when the layout lacks the id. The text
    // names the field and method so that the error says which binding broke.
    view = finder.findRequiredView(source, R.id.yh_btn_buy_houtui, "field 'mHoutuiBtn' and method 'onClick'");
    target.mHoutuiBtn = finder.castView(view, R.id.yh_btn_buy_houtui, "field 'mHoutuiBtn'");
    // The debouncing listener filters rapid repeat clicks before it calls onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    // This button gets no listener here because the activity sets its own in addListener.
    view = finder.findRequiredView(source, R.id.yh_Btn_xiadan, "field 'XiaDanBtn'");
    target.XiaDanBtn = finder.castView(view, R.id.yh_Btn_xiadan, "field 'XiaDanBtn'");

    view = finder.findRequiredView(source, R.id.yh_btn_buy_qianjin, "field 'mQianjinBtn' and method 'onClick'");
    target.mQianjinBtn = finder.castView(view, R.id.yh_btn_buy_qianjin, "field 'mQianjinBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");

    view = finder.findRequiredView(source, R.id.yh_webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.yh_webview, "field 'webView'");

    view = finder.findRequiredView(source, R.id.rl_button, "field 'rlButton'");
    target.rlButton = finder.castView(view, R.id.rl_button, "field 'rlButton'");

    // Views bound only for their click keep no field, but the lookup still fails if the id is
    // absent.
    view = finder.findRequiredView(source, R.id.yh_fanhui, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling drops the references to the views, but the listeners set in bind stay on the views.
    target.mHoutuiBtn = null;
    target.XiaDanBtn = null;
    target.mQianjinBtn = null;
    target.loading = null;
    target.webView = null;
    target.rlButton = null;
  }
}
