/*
 * Binds the WebView field and routes clicks on the back button to the activity's onclick. The back
 * button has no field, and unbind clears only webView, leaving the listener on the view.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class H5WebviewActivity$$ViewBinder<T extends H5WebviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webView'");
    target.webView = finder.castView(view, R.id.webview, "field 'webView'");
    // The lookup fails if the layout lacks btn_back, and this binding stores no field for it.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onclick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.webView = null;
  }
}
