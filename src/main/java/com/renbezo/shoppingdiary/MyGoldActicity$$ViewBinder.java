/*
 * Connects the gold page's layout to its activity. bind finds each required view and casts four of
 * them into the activity's fields. Clicks from six views all go to the activity's single onClick,
 * whose switch tells them apart by view id. unbind clears those four fields after the parent
 * binder's own cleanup.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class MyGoldActicity$$ViewBinder<T extends MyGoldActicity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base activity's views are bound first, and unbind also calls the parent before clearing
    // this class's fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gold_imageView_back, "field 'backBtn' and method 'onClick'");
    target.backBtn = finder.castView(view, R.id.gold_imageView_back, "field 'backBtn'");
    // DebouncingOnClickListener ignores a second click that arrives before the first has been
    // handled, so fast repeat taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mJBnum = finder.castView(finder.findRequiredView(source, R.id.gold_total, "field 'mJBnum'"), R.id.gold_total, "field 'mJBnum'");
    target.mLv = finder.castView(finder.findRequiredView(source, R.id.gold_duihuan_lv, "field 'mLv'"), R.id.gold_duihuan_lv, "field 'mLv'");
    target.ll_loading = finder.castView(finder.findRequiredView(source, R.id.ll_loading, "field 'll_loading'"), R.id.ll_loading, "field 'll_loading'");
    // This view and the next four get only a click listener; no field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.gold_guize_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_yao, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_hj_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.gold_mingxi_r, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the four fields set in bind are nulled here; the click listeners stay on their views.
    target.backBtn = null;
    target.mJBnum = null;
    target.mLv = null;
    target.ll_loading = null;
  }
}
