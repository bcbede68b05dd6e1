/*
 * Butter Knife binder for RedPacketActivity. After the base binder runs, it fills three fields and
 * sends clicks from btn_recive and both header buttons to the single method recive, which tells
 * them apart by view id. unbind clears only the fields; the listeners stay on their views.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class RedPacketActivity$$ViewBinder<T extends RedPacketActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_tishi, "field 'tv_tishi'");
    target.tv_tishi = finder.castView(view, R.id.tv_tishi, "field 'tv_tishi'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.et_password, "field 'et_password'");
    // btn_recive is both a field and a click target, so one lookup feeds both the cast and the
    // listener.
    view = finder.findRequiredView(source, R.id.btn_recive, "field 'btn_recive' and method 'recive'");
    target.btn_recive = finder.castView(view, R.id.btn_recive, "field 'btn_recive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.recive(clicked);
      }
    });
    // The header buttons have no fields of their own; they are looked up only to attach the shared
    // recive listener.
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'recive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.recive(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_right, "method 'recive'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.recive(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tv_tishi = null;
    target.et_password = null;
    target.btn_recive = null;
  }
}
