/*
 * Binds LoadingActivity's image view on top of the parent MVP binder. super.bind runs first and
 * super.unbind clears the parent's fields before iv_view is nulled, so the base class bindings
 * always stay in step with this one.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class LoadingActivity$$ViewBinder<T extends LoadingActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.iv_view, "field 'iv_view'");
        target.iv_view = finder.castView(view, R.id.iv_view, "field 'iv_view'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.iv_view = null;
    }
}
