/*
 * Wires ExamineActivity to its layout. bind looks up each required view by id and stores the image
 * and text views into the activity's fields. It also hooks the copy, save and back controls to the
 * activity methods of the same names. unbind clears the two stored fields. Both methods call the
 * base binder first, so inherited views are handled in the same pass.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class ExamineActivity$$ViewBinder<T extends ExamineActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description in its message if source has no view with
    // this id, so the layout must contain every id used here.
    view = finder.findRequiredView(source, R.id.iv_code, "field 'iv_code'");
    target.iv_code = finder.castView(view, R.id.iv_code, "field 'iv_code'");
    view = finder.findRequiredView(source, R.id.tv_wechat, "field 'tv_wechat'");
    target.tv_wechat = finder.castView(view, R.id.tv_wechat, "field 'tv_wechat'");
    view = finder.findRequiredView(source, R.id.tv_copy, "method 'copy'");
    // DebouncingOnClickListener ignores a tap that lands while a previous click is still being
    // dispatched, so quick repeat taps do not each reach the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.copy(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'save'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.save(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are nulled; the click listeners stay attached to their views.
    target.iv_code = null;
    target.tv_wechat = null;
  }
}
