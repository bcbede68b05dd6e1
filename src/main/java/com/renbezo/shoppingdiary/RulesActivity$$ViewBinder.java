/*
 * Extends the base MVP binder for RulesActivity. It binds the one WebView field after the base
 * fields and clears it after the base ones in unbind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class RulesActivity$$ViewBinder<T extends RulesActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    target.wv_web = finder.castView((View) finder.findRequiredView(source, R.id.wv_web, "field 'wv_web'"), R.id.wv_web, "field 'wv_web'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.wv_web = null;
  }
}
