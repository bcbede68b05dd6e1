/*
 * Binds the time and code text views of MyCodeFragment and routes clicks on three share rows to
 * its clickShare method. Each row gets its own DebouncingOnClickListener, which ignores a second
 * click that arrives before the next frame. The clicked row's view is passed on, so clickShare can
 * tell the rows apart by id.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.shoppingdiary.R;

public class MyCodeFragment$$ViewBinder<T extends com.renbezo.fagment.MyCodeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tv_time = finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'"), R.id.tv_time, "field 'tv_time'");
    target.tv_code = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");
    // A single local is reused for each row because only the attached listener has to outlive the
    // lookup.
    View view;
    view = finder.findRequiredView(source, R.id.rl_wechat, "method 'clickShare'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickShare(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_wechat_quan, "method 'clickShare'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickShare(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_qq, "method 'clickShare'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickShare(p0);
        }
      });
  }

  /**
   * Only the two fields are cleared; the click listeners remain attached to the row views.
   */
  @Override public void unbind(T target) {
    target.tv_time = null;
    target.tv_code = null;
  }
}
