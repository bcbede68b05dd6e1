/*
 * Wires the phone-binding screen's widgets onto BindPhoneActivity's fields and routes the back
 * icon to end. The verification and commit buttons are only bound as fields here;
 * BindPhoneActivity.addListener attaches their click handling. unbind() nulls every field that
 * bind() set.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BindPhoneActivity$$ViewBinder<T extends com.renbezo.shoppingdiary.BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with an error naming the quoted field if the layout lacks the
    // id.
    view = finder.findRequiredView(source, R.id.bp_reg_verify, "field 'verifyEt'");
    target.verifyEt = finder.castView(view, R.id.bp_reg_verify, "field 'verifyEt'");
    view = finder.findRequiredView(source, R.id.bp_reg_phone, "field 'phoneEt'");
    target.phoneEt = finder.castView(view, R.id.bp_reg_phone, "field 'phoneEt'");
    view = finder.findRequiredView(source, R.id.ll_unbind, "field 'll_unbind'");
    target.ll_unbind = finder.castView(view, R.id.ll_unbind, "field 'll_unbind'");
    view = finder.findRequiredView(source, R.id.ll_bind, "field 'll_bind'");
    target.ll_bind = finder.castView(view, R.id.ll_bind, "field 'll_bind'");
    // No listener is set for this button or phone_btn_commit; without the activity's addListener
    // they would not respond to taps.
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'btn_get_verification'");
    target.btn_get_verification = finder.castView(view, R.id.btn_get_verification, "field 'btn_get_verification'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.phone_btn_commit, "field 'phone_btn_commit'");
    target.phone_btn_commit = finder.castView(view, R.id.phone_btn_commit, "field 'phone_btn_commit'");
    // The back icon has a debounced listener but no field.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.end(v);
      }
    });
  }

  /**
   * Clears only view references; the back icon's listener is left on its view.
   */
  @Override
  public void unbind(T target) {
    target.verifyEt = null;
    target.phoneEt = null;
    target.ll_unbind = null;
    target.ll_bind = null;
    target.btn_get_verification = null;
    target.tv_phone = null;
    target.phone_btn_commit = null;
  }
}
