/*
 * Wires BindQQActivity's views after its layout is inflated. The superclass binder runs first,
 * then the et_bind box is looked up and stored in qqAccountEdt, and the commit and header-back
 * buttons get debounced listeners that both call target.onClick. unbind lets the superclass clear
 * its own fields first, then clears qqAccountEdt.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class BindQQActivity$$ViewBinder<T extends BindQQActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        android.view.View view;
        // findRequiredView fails rather than returning null when the id is absent from the layout.
        // The quoted string names the field in that error.
        view = (android.view.View) finder.findRequiredView(source, R.id.et_bind, "field 'qqAccountEdt'");
        target.qqAccountEdt = finder.castView(view, R.id.et_bind, "field 'qqAccountEdt'");
        view = (android.view.View) finder.findRequiredView(source, R.id.qq_btn_commit, "method 'onClick'");
        // Both buttons route to the same onClick, which tells them apart by view id. The
        // debouncing wrapper ignores clicks that arrive right after one it has just passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = (android.view.View) finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.qqAccountEdt = null;
    }
}
