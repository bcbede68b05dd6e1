/*
 * Wires the payment-binding screen's widgets and click handlers onto BindPayActivity's fields and
 * methods. bind() runs the base binder first, then looks up each layout id in the source and casts
 * it onto its field. The commit button, the verification button and the title bar all route to the
 * activity's onClick, and the back icon routes to end. unbind() clears only the view fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class BindPayActivity$$ViewBinder<T extends com.renbezo.shoppingdiary.BindPayActivity>
    extends BaseMvpActivity$$ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so binding stops with an error naming the quoted field or
   * method if the layout lacks any of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the fields and handlers declared on BaseMvpActivity are bound before this
    // screen's own ones.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_pay, "field 'et_pay'");
    target.et_pay = finder.castView(view, R.id.et_pay, "field 'et_pay'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.et_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btn_commit' and method 'onClick'");
    target.btn_commit = finder.castView(view, R.id.btn_commit, "field 'btn_commit'");
    // The debouncing listener drops a rapid repeat tap, so one tap on commit sends one bind
    // request rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_unbind, "field 'll_unbind'");
    target.ll_unbind = finder.castView(view, R.id.ll_unbind, "field 'll_unbind'");
    view = finder.findRequiredView(source, R.id.ll_bind, "field 'll_bind'");
    target.ll_bind = finder.castView(view, R.id.ll_bind, "field 'll_bind'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.et_idcard, "field 'et_idcard'");
    target.et_idcard = finder.castView(view, R.id.et_idcard, "field 'et_idcard'");
    view = finder.findRequiredView(source, R.id.et_code, "field 'et_code'");
    target.et_code = finder.castView(view, R.id.et_code, "field 'et_code'");
    view = finder.findRequiredView(source, R.id.btn_get_verification, "field 'btn_get_verification' and method 'onClick'");
    target.btn_get_verification = finder.castView(view, R.id.btn_get_verification, "field 'btn_get_verification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.et_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.et_phone, "field 'et_phone'");
    // rl_title and iv_back get only a listener and no field, which is why unbind does not touch
    // them.
    view = finder.findRequiredView(source, R.id.rl_title, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'end'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.end(v);
      }
    });
  }

  /**
   * Clears the view references after the base unbind; click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_pay = null;
    target.et_name = null;
    target.btn_commit = null;
    target.ll_unbind = null;
    target.ll_bind = null;
    target.tv_pay = null;
    target.tv_name = null;
    target.et_idcard = null;
    target.et_code = null;
    target.btn_get_verification = null;
    target.et_phone = null;
  }
}
