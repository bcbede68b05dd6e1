/*
 * Binds the views of MyJiFenShopRecordActivity directly through ButterKnife's ViewBinder, with no
 * base binder called first. The list, the empty-state text and the title text are looked up, cast
 * and stored on the activity. The back button gets a debounced listener that calls the activity's
 * onClick. Unbind clears the three view fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;

public class MyJiFenShopRecordActivity$$ViewBinder<T extends MyJiFenShopRecordActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.rcy_data, "field 'rcy_data'");
        target.rcy_data = finder.castView(view, R.id.rcy_data, "field 'rcy_data'");
        // findRequiredView fails when the id is absent, so the inflated layout must contain both
        // the empty view and the title text for binding to succeed.
        view = finder.findRequiredView(source, R.id.tv_empty_view, "field 'emptyView'");
        target.emptyView = finder.castView(view, R.id.tv_empty_view, "field 'emptyView'");
        view = finder.findRequiredView(source, R.id.tv_jifen_title, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.tv_jifen_title, "field 'titleView'");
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
        target.rcy_data = null;
        target.emptyView = null;
        target.titleView = null;
    }
}
