/*
 * Binds the four views of MyCodeFFragment's layout to its fields by resource id and clears those
 * fields on unbind. The fields hold the views only between these two calls.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.shoppingdiary.R;

public class MyCodeFFragment$$ViewBinder<T extends com.renbezo.fagment.MyCodeFFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with the quoted field description if the inflated layout lacks
   * that id. castView then converts the view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.xrv = finder.castView((View) finder.findRequiredView(source, R.id.xrv, "field 'xrv'"), R.id.xrv, "field 'xrv'");
    target.tv_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
    target.iv_default = finder.castView((View) finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'"), R.id.iv_default, "field 'iv_default'");
    target.tv_super = finder.castView((View) finder.findRequiredView(source, R.id.tv_super, "field 'tv_super'"), R.id.tv_super, "field 'tv_super'");
  }

  /**
   * The fields are unusable from here until bind runs again.
   */
  @Override public void unbind(T target) {
    target.xrv = null;
    target.tv_title = null;
    target.iv_default = null;
    target.tv_super = null;
  }
}
