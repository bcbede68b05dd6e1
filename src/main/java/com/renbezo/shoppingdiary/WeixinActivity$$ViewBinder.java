/*
 * Looks up iv_back and stores it in WeixinActivity's field. It also routes clicks on iv_back and
 * btn_login to the target's onclick. Both use DebouncingOnClickListener, which drops a click that
 * comes while an earlier one is still pending.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class WeixinActivity$$ViewBinder<T extends WeixinActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onclick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_login, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onclick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only iv_back is cleared, because btn_login is bound to a method and has no field.
    target.iv_back = null;
  }
}
