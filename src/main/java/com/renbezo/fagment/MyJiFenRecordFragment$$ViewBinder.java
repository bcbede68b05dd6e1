/*
 * Binds the record list and empty-state image of MyJiFenRecordFragment to their fields by resource
 * id and clears both on unbind.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.shoppingdiary.R;

public class MyJiFenRecordFragment$$ViewBinder<T extends com.renbezo.fagment.MyJiFenRecordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field name if the layout lacks that id.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.rcy_data = finder.castView((View) finder.findRequiredView(source, R.id.rcy_data, "field 'rcy_data'"), R.id.rcy_data, "field 'rcy_data'");
    target.iv_default = finder.castView((View) finder.findRequiredView(source, R.id.iv_default, "field 'iv_default'"), R.id.iv_default, "field 'iv_default'");
  }

  @Override public void unbind(T target) {
    target.rcy_data = null;
    target.iv_default = null;
  }
}
