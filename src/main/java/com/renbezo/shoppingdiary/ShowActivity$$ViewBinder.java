/*
 * Binds the image viewer's four views into the activity's fields by id, failing through
 * findRequiredView when an id is absent from the layout, and nulls the same four fields on unbind.
 * It implements the binder interface directly, so there is no base binder to call first.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;

public class ShowActivity$$ViewBinder<T extends com.renbezo.shoppingdiary.ShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.image_show, "field 'image_show'");
    target.image_show = finder.castView(view, R.id.image_show, "field 'image_show'");
    view = finder.findRequiredView(source, R.id.xiazai, "field 'xiazai'");
    target.xiazai = finder.castView(view, R.id.xiazai, "field 'xiazai'");
    view = finder.findRequiredView(source, R.id.xianzai_linear, "field 'xianzai_linear'");
    target.xianzai_linear = finder.castView(view, R.id.xianzai_linear, "field 'xianzai_linear'");
  }

  @Override public void unbind(T target) {
    target.btn_back = null;
    target.image_show = null;
    target.xiazai = null;
    target.xianzai_linear = null;
  }
}
