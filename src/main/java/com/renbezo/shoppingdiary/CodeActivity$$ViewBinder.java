/*
 * Binds the invitation-code screen after the base binder. The et_bind input is looked up as a
 * required view and cast into the target's field. The back and open buttons get debouncing
 * listeners that call end and openRed. unbind runs the base unbind and then clears et_bind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class CodeActivity$$ViewBinder<T extends CodeActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.et_bind, "field 'et_bind'");
        target.et_bind = finder.castView(view, R.id.et_bind, "field 'et_bind'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'end'");
        // The anonymous listener captures the final target, so taps always reach the activity
        // instance passed to this bind call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.end(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_open, "method 'openRed'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.openRed(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Only the field needs clearing; the click listeners belong to the views themselves.
        target.et_bind = null;
    }
}
