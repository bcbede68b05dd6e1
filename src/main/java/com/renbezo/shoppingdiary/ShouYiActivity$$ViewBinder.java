/*
 * Binds the earnings screen's views into the activity's fields and wires its clickable views to
 * the activity's single onclick handler, after the base activity binder has done its own binding.
 * bind looks up each view by id in the given source, casts it into the matching field, and for
 * nine views attaches a debounced listener that forwards the clicked view to onclick. unbind first
 * lets the base binder clear its fields and then nulls the thirteen fields set here, so views are
 * not kept after the activity releases them.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

/**
 * The type bound lets this binder write the package-visible view fields declared on the activity
 * and call its onclick method.
 */
public class ShouYiActivity$$ViewBinder<T extends ShouYiActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs first so that views bound by the base activity are ready before the
    // ones below.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message when the layout has no
    // view with this id, so a renamed or removed id breaks binding at startup.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.balance, "field 'balance'");
    target.balance = finder.castView(view, R.id.balance, "field 'balance'");
    view = finder.findRequiredView(source, R.id.done_last, "field 'doneLast'");
    target.doneLast = finder.castView(view, R.id.done_last, "field 'doneLast'");
    view = finder.findRequiredView(source, R.id.paid_this, "field 'paidThis'");
    target.paidThis = finder.castView(view, R.id.paid_this, "field 'paidThis'");
    view = finder.findRequiredView(source, R.id.paid_last, "field 'paidLast'");
    target.paidLast = finder.castView(view, R.id.paid_last, "field 'paidLast'");
    view = finder.findRequiredView(source, R.id.count_today, "field 'countToday'");
    target.countToday = finder.castView(view, R.id.count_today, "field 'countToday'");
    view = finder.findRequiredView(source, R.id.paid_today, "field 'paidToday'");
    target.paidToday = finder.castView(view, R.id.paid_today, "field 'paidToday'");
    view = finder.findRequiredView(source, R.id.others_today, "field 'othersToday'");
    target.othersToday = finder.castView(view, R.id.others_today, "field 'othersToday'");
    view = finder.findRequiredView(source, R.id.count_yestday, "field 'countYestday'");
    target.countYestday = finder.castView(view, R.id.count_yestday, "field 'countYestday'");
    view = finder.findRequiredView(source, R.id.paid_yestday, "field 'paidYestday'");
    target.paidYestday = finder.castView(view, R.id.paid_yestday, "field 'paidYestday'");
    view = finder.findRequiredView(source, R.id.others_yestday, "field 'othersYestday'");
    target.othersYestday = finder.castView(view, R.id.others_yestday, "field 'othersYestday'");
    view = finder.findRequiredView(source, R.id.benyuejiesuan, "field 'benyuejiesuan'");
    target.benyuejiesuan = finder.castView(view, R.id.benyuejiesuan, "field 'benyuejiesuan'");
    // guizeshuoming is both a field and a click target, so one lookup serves the cast and the
    // listener below.
    view = finder.findRequiredView(source, R.id.guizeshuoming, "field 'guizeshuoming' and method 'onclick'");
    target.guizeshuoming = finder.castView(view, R.id.guizeshuoming, "field 'guizeshuoming'");
    // The debouncing listener ignores a repeat tap that arrives before the previous click has been
    // handled, then forwards the view to onclick, which chooses its dialog by the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // From here on the views are click targets only and get no field, so the looked-up view is
    // used just to attach the listener.
    view = finder.findRequiredView(source, R.id.ributton, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuebutton, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.jiesuanwen, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuguwen, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fukuanwen, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuguwen3, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fukuanwen2, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.yuguwen4, "method 'onclick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  /**
   * Clears exactly the fields assigned in bind; a field added there must also be nulled here.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.ivBack = null;
    target.balance = null;
    target.doneLast = null;
    target.paidThis = null;
    target.paidLast = null;
    target.countToday = null;
    target.paidToday = null;
    target.othersToday = null;
    target.countYestday = null;
    target.paidYestday = null;
    target.othersYestday = null;
    target.benyuejiesuan = null;
    target.guizeshuoming = null;
  }
}
