/*
 * Connects the login screen's views and click handlers to the fields and methods of a
 * LoginActivity1 instance. bind first runs the BaseMvpActivity binder. It then looks up each view
 * by id through the Finder and casts it to the type of the target field. For the login,
 * verification, invite-binding and back views it also attaches a debouncing click listener that
 * calls a method on the target. unbind clears the same fields after the superclass unbind, so a
 * field added to bind needs a matching line there.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class LoginActivity1$$ViewBinder<T extends LoginActivity1> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    // The inherited binder runs first, so base-class fields are set before any of the subclass
    // lookups below can fail.
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws, quoting the description string, when the id is not in the inflated
    // layout, so every id below must exist in that layout; castView then fails the same way if the
    // view is not of the field's type.
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    // The description names both the field and the method because this one lookup feeds the field
    // assignment and the click listener below.
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login' and method 'login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    // The debouncing listener ignores further clicks until the main thread re-enables clicks, so a
    // fast double tap calls login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view is passed through because login takes a View argument, while
        // getVerification and bindCode take none.
        target.login(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'btn_get_verification' and method 'getVerification'");
    target.btn_get_verification = finder.castView(view, R.id.btn_get_verification, "field 'btn_get_verification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.getVerification();
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invite_code_bind, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl_invite_code_bind, "field 'rl'");
    view = finder.findRequiredView(source, R.id.btn_bind_invite, "field 'btn_invite' and method 'bindCode'");
    target.btn_invite = finder.castView(view, R.id.btn_bind_invite, "field 'btn_invite'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.bindCode();
      }
    });
    view = finder.findRequiredView(source, R.id.et_invite_code, "field 'et_invite'");
    target.et_invite = finder.castView(view, R.id.et_invite_code, "field 'et_invite'");
    view = finder.findRequiredView(source, R.id.et_code2, "field 'etCode2'");
    target.etCode2 = finder.castView(view, R.id.et_code2, "field 'etCode2'");
    view = finder.findRequiredView(source, R.id.btn_get_verification2, "field 'btnGetVerification2'");
    target.btnGetVerification2 = finder.castView(view, R.id.btn_get_verification2, "field 'btnGetVerification2'");
    view = finder.findRequiredView(source, R.id.yqm, "field 'yqm'");
    target.yqm = finder.castView(view, R.id.yqm, "field 'yqm'");
    view = finder.findRequiredView(source, R.id.r_denglu, "field 'r_denglu'");
    target.r_denglu = finder.castView(view, R.id.r_denglu, "field 'r_denglu'");
    view = finder.findRequiredView(source, R.id.iv_view, "field 'iv_view'");
    target.iv_view = finder.castView(view, R.id.iv_view, "field 'iv_view'");
    view = finder.findRequiredView(source, R.id.phone, "field 'phoneRelative'");
    target.phoneRelative = finder.castView(view, R.id.phone, "field 'phoneRelative'");
    view = finder.findRequiredView(source, R.id.ycode, "field 'ycodeRelative'");
    target.ycodeRelative = finder.castView(view, R.id.ycode, "field 'ycodeRelative'");
    // iv_back is bound only for its click listener and has no field, which is why unbind below has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'close'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.close(p0);
      }
    });
  }

  /**
   * Fields are nulled after the base unbind so the activity no longer refers to these views; the
   * click listeners set in bind stay on the views themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_phone = null;
    target.et_code = null;
    target.btn_login = null;
    target.btn_get_verification = null;
    target.rl = null;
    target.btn_invite = null;
    target.et_invite = null;
    target.etCode2 = null;
    target.btnGetVerification2 = null;
    target.yqm = null;
    target.r_denglu = null;
    target.iv_view = null;
    target.phoneRelative = null;
    target.ycodeRelative = null;
  }
}
