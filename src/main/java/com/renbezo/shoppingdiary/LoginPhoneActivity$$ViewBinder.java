/*
 * Connects the views and click handlers of LoginPhoneActivity to its fields. bind looks up each id
 * through the Finder, casts the view to the field's type and stores it on the target. Only the
 * back view and the rules text get click listeners, which call end and rule with the clicked view.
 * unbind nulls exactly the fields assigned in bind and leaves the listeners in place.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

public class LoginPhoneActivity$$ViewBinder<T extends LoginPhoneActivity> implements ViewBinder<T> {
  /**
   * There is no superclass binder here, so only the views declared in LoginPhoneActivity itself
   * are looked up.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {

    View view;
    // Every lookup is required: a missing id or a view of the wrong type throws with the quoted
    // description, which also covers rows that processLogic later hides rather than removes.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'");
    target.et_verify = finder.castView(view, R.id.et_verify, "field 'et_verify'");
    view = finder.findRequiredView(source, R.id.tv_reg, "field 'tv_reg'");
    target.tv_reg = finder.castView(view, R.id.tv_reg, "field 'tv_reg'");
    view = finder.findRequiredView(source, R.id.phone_btn_commit, "field 'phone_btn_commit'");
    target.phone_btn_commit = finder.castView(view, R.id.phone_btn_commit, "field 'phone_btn_commit'");
    view = finder.findRequiredView(source, R.id.rl_code, "field 'rl_code'");
    target.rl_code = finder.castView(view, R.id.rl_code, "field 'rl_code'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'tv_copy'");
    target.tv_copy = finder.castView(view, R.id.tv_copy, "field 'tv_copy'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.tv_type_title, "field 'tv_type_title'");
    target.tv_type_title = finder.castView(view, R.id.tv_type_title, "field 'tv_type_title'");
    view = finder.findRequiredView(source, R.id.rl_phone, "field 'rl_phone'");
    target.rl_phone = finder.castView(view, R.id.rl_phone, "field 'rl_phone'");
    view = finder.findRequiredView(source, R.id.rl_verify, "field 'rl_verify'");
    target.rl_verify = finder.castView(view, R.id.rl_verify, "field 'rl_verify'");
    view = finder.findRequiredView(source, R.id.ll_cb, "field 'll_cb'");
    target.ll_cb = finder.castView(view, R.id.ll_cb, "field 'll_cb'");
    view = finder.findRequiredView(source, R.id.cb, "field 'cb'");
    target.cb = finder.castView(view, R.id.cb, "field 'cb'");
    // iv_back and tv_rule are bound only for their listeners and have no fields, so unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.end(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rule, "method 'rule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.rule(p0);
      }
    });
  }

  /**
   * Each field set in bind is cleared, with no base class to call first.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.et_verify = null;
    target.tv_reg = null;
    target.phone_btn_commit = null;
    target.rl_code = null;
    target.tv_copy = null;
    target.et_code = null;
    target.et_password = null;
    target.tv_type_title = null;
    target.rl_phone = null;
    target.rl_verify = null;
    target.ll_cb = null;
    target.cb = null;
  }
}
