/*
 * Connects ShareSettingActivity to its layout through the ButterKnife.ViewBinder contract. bind
 * looks up three text views and stores them in the activity's fields. It then gives each of five
 * row views a click listener that forwards to the single goClick handler, which tells them apart
 * by view id. unbind clears only the three stored fields, and the listeners stay on their views.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ShareSettingActivity$$ViewBinder<T extends ShareSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not found in source. The quoted text only names the
    // field or method in that error, and castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_pay, "field 'tv_pay'");
    target.tv_pay = finder.castView(view, R.id.tv_pay, "field 'tv_pay'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.tv_tao, "field 'tv_tao'");
    target.tv_tao = finder.castView(view, R.id.tv_tao, "field 'tv_tao'");
    view = finder.findRequiredView(source, R.id.rl_pay, "method 'goClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear, "method 'goClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_tao, "method 'goClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_password, "method 'goClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_phone, "method 'goClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.goClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.tv_pay = null;
    target.tv_phone = null;
    target.tv_tao = null;
  }
}
