/*
 * Connects the profile fragment's layout to its view fields and click handlers. bind looks up each
 * required view by id in source through the Finder, casts it to the field's type and stores it on
 * target. Clickable ids also get a debouncing listener that forwards to onClick, setting, set,
 * copyIncome or income. Some ids are bound both as a field and a click target, and some only as a
 * click target. unbind later clears the sixteen view fields, so the fragment must not use them
 * after unbinding.
 */
package com.renbezo.fagment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.shoppingdiary.R;

public class MySelfFragment$$ViewBinder<T extends com.renbezo.fagment.MySelfFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each findRequiredView call replaces it before it is
    // cast or given a listener.
    View view;
    // The quoted text names the field or method in the error the Finder raises when the id is
    // absent from the layout, so a missing view stops binding at that id.
    view = finder.findRequiredView(source, R.id.ms_r_logined, "field 'mLoginedR'");
    target.mLoginedR = finder.castView(view, R.id.ms_r_logined, "field 'mLoginedR'");
    view = finder.findRequiredView(source, R.id.my_r_login, "field 'mNoLoginR'");
    target.mNoLoginR = finder.castView(view, R.id.my_r_login, "field 'mNoLoginR'");
    view = finder.findRequiredView(source, R.id.tv_jifen_total, "field 'mJiFen_num'");
    target.mJiFen_num = finder.castView(view, R.id.tv_jifen_total, "field 'mJiFen_num'");
    view = finder.findRequiredView(source, R.id.tv_price_data, "field 'tv_price_data'");
    target.tv_price_data = finder.castView(view, R.id.tv_price_data, "field 'tv_price_data'");
    view = finder.findRequiredView(source, R.id.ms_user_img, "field 'mUserPhoto'");
    target.mUserPhoto = finder.castView(view, R.id.ms_user_img, "field 'mUserPhoto'");
    // This id is both stored in mQiandaoR and made clickable, so the same view is later enabled,
    // disabled and selected by the sign-in callbacks.
    view = finder.findRequiredView(source, R.id.ms_qiandao_r, "field 'mQiandaoR' and method 'onClick'");
    target.mQiandaoR = finder.castView(view, R.id.ms_qiandao_r, "field 'mQiandaoR'");
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ms_qiandao_tishi_tv, "field 'mTishiTV'");
    target.mTishiTV = finder.castView(view, R.id.ms_qiandao_tishi_tv, "field 'mTishiTV'");
    view = finder.findRequiredView(source, R.id.gv_choose, "field 'gv_choose'");
    target.gv_choose = finder.castView(view, R.id.gv_choose, "field 'gv_choose'");
    // The logout icon routes to setting, not onClick, so it never reaches the id switch in
    // onClick.
    view = finder.findRequiredView(source, R.id.iv_logout, "field 'iv_logout' and method 'setting'");
    target.iv_logout = finder.castView(view, R.id.iv_logout, "field 'iv_logout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.setting(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_nickname, "field 'tv_nickname'");
    target.tv_nickname = finder.castView(view, R.id.tv_nickname, "field 'tv_nickname'");
    view = finder.findRequiredView(source, R.id.ml_data, "field 'ml_data'");
    target.ml_data = finder.castView(view, R.id.ml_data, "field 'ml_data'");
    view = finder.findRequiredView(source, R.id.sv_container, "field 'sv_container'");
    target.sv_container = finder.castView(view, R.id.sv_container, "field 'sv_container'");
    view = finder.findRequiredView(source, R.id.rl_price, "field 'rl_price' and method 'onClick'");
    target.rl_price = finder.castView(view, R.id.rl_price, "field 'rl_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_invitation, "field 'rl_invitation' and method 'onClick'");
    target.rl_invitation = finder.castView(view, R.id.rl_invitation, "field 'rl_invitation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sign, "field 'iv_sign'");
    target.iv_sign = finder.castView(view, R.id.iv_sign, "field 'iv_sign'");
    view = finder.findRequiredView(source, R.id.tv_income, "field 'tv_income'");
    target.tv_income = finder.castView(view, R.id.tv_income, "field 'tv_income'");
    // ll_login has no matching field, so only its listener is attached and unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ll_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The points row and the sign-in rules text share onClick with the other ids; onClick tells
    // them apart by the view id.
    view = finder.findRequiredView(source, R.id.ms_r_jifen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ms_qiandaoguize_tv, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_set, "method 'set'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.set(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_copy_income, "method 'copyIncome'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.copyIncome(p0);
      }
    });
    // income takes no arguments, so the clicked view passed in as p0 is not forwarded.
    view = finder.findRequiredView(source, R.id.tv_income_people, "method 'income'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.income();
      }
    });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind stay on the views and
   * still hold target.
   */
  @Override public void unbind(T target) {
    target.mLoginedR = null;
    target.mNoLoginR = null;
    target.mJiFen_num = null;
    target.tv_price_data = null;
    target.mUserPhoto = null;
    target.mQiandaoR = null;
    target.mTishiTV = null;
    target.gv_choose = null;
    target.iv_logout = null;
    target.tv_nickname = null;
    target.ml_data = null;
    target.sv_container = null;
    target.rl_price = null;
    target.rl_invitation = null;
    target.iv_sign = null;
    target.tv_income = null;
  }
}
