/*
 * Binds the AKefuActivity layout. The back, login and verification buttons are stored in fields
 * and forward clicks to the activity's onclick(View), while weixiner and kefuwei are only stored.
 * unbind clears all five fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class AKefuActivity$$ViewBinder<T extends AKefuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The clickable ids here are the same three that onclick switches on, so a new clickable view
   * must be added in both places.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onclick'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // weixiner is stored only for the activity to load an image into and to pass to FenxiangUtil.
    // Its lookup still aborts binding if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.weixiner, "field 'weixiner'");
    target.weixiner = finder.castView(view, R.id.weixiner, "field 'weixiner'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'onclick'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.kefuwei, "field 'kefuwei'");
    target.kefuwei = finder.castView(view, R.id.kefuwei, "field 'kefuwei'");
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'btn_get_verification' and method 'onclick'");
    target.btn_get_verification = finder.castView(view, R.id.btn_get_verification, "field 'btn_get_verification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.btn_back = null;
    target.weixiner = null;
    target.btn_login = null;
    target.kefuwei = null;
    target.btn_get_verification = null;
  }
}
