/*
 * Extends the base MVP binder to wire RegisterActivity's registration form. The base fields are
 * bound first. Then the code-request label, four text inputs and the agreement checkbox are stored
 * in the activity. Clicks on the code label go to getCode, and clicks on the paste label go to
 * copy. unbind reverses this in the same order, the base class first.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds and clears the inherited fields, so each override delegates before
    // handling its own fields.
    super.bind(finder, target, source);

    View view;
    // tv_reg is both a stored field and a click target, so one lookup serves both the cast and the
    // listener.
    view = (View) finder.findRequiredView(source, R.id.tv_reg, "field 'tv_reg' and method 'getCode'");
    target.tv_reg = finder.castView(view, R.id.tv_reg, "field 'tv_reg'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.getCode(p0);
      }
    });
    target.et_phone = finder.castView((View) finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'"), R.id.et_phone, "field 'et_phone'");
    target.et_code = finder.castView((View) finder.findRequiredView(source, R.id.et_code, "field 'et_code'"), R.id.et_code, "field 'et_code'");
    target.et_password = finder.castView((View) finder.findRequiredView(source, R.id.et_password, "field 'et_password'"), R.id.et_password, "field 'et_password'");
    target.et_verify = finder.castView((View) finder.findRequiredView(source, R.id.et_verify, "field 'et_verify'"), R.id.et_verify, "field 'et_verify'");
    target.cb = finder.castView((View) finder.findRequiredView(source, R.id.cb, "field 'cb'"), R.id.cb, "field 'cb'");
    // tv_copy only gets a listener and is never stored, which is why unbind has nothing to clear
    // for it.
    view = (View) finder.findRequiredView(source, R.id.tv_copy, "method 'copy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.copy(p0);
      }
    });
  }

  /**
   * Only fields assigned in bind are nulled here; view listeners are left attached.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_reg = null;
    target.et_phone = null;
    target.et_code = null;
    target.et_password = null;
    target.et_verify = null;
    target.cb = null;
  }
}
