/*
 * Butter Knife binder for RecordExActivity. bind first runs the base binder for the inherited
 * views, then binds et_num and tv_pay and wires iv_back to end and btn_commit to commit. unbind
 * also defers to the base first, then clears the two fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class RecordExActivity$$ViewBinder<T extends RecordExActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_num, "field 'et_num'");
    target.et_num = finder.castView(view, R.id.et_num, "field 'et_num'");
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.iv_back, "method 'end'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a quick double tap on a button
    // reaches its target method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.end(clicked);
      }
    });
    // The commit listener is the only path from the button to commit, which shows the progress
    // dialog and calls the presenter.
    view = finder.findRequiredView(source, R.id.btn_commit, "method 'commit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.commit(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.et_num = null;
    target.tv_pay = null;
  }
}
