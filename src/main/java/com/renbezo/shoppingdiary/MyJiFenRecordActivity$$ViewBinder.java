/*
 * Binds views and clicks for MyJiFenRecordActivity after the base binder has bound the fields it
 * owns. The list field is looked up in the source, cast and stored on the activity. The back
 * button gets a debounced listener that forwards to the activity's onClick. Unbind runs the base
 * unbind and then clears the list field.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class MyJiFenRecordActivity$$ViewBinder<T extends MyJiFenRecordActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.rcy_data, "field 'rcy_data'");
        target.rcy_data = finder.castView(view, R.id.rcy_data, "field 'rcy_data'");
        // The back button is found only to attach the listener, and no field keeps it, so unbind
        // has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.rcy_data = null;
    }
}
