/*
 * Binds JiFenDingDanActivity's order list, empty-state image and loading overlay to views in the
 * inflated layout, and routes taps on the header's left button to target.finish(View). bind runs
 * the base binder before filling the three fields. unbind runs the base unbind and then nulls the
 * same three fields, so they hold views only between a bind and the matching unbind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class JiFenDingDanActivity$$ViewBinder<T extends JiFenDingDanActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails with the quoted description if the layout has no view with this
        // id, so each field assigned here is non-null once bind returns.
        target.plv_order = (PullToRefreshListView) finder.castView((View) finder.findRequiredView(source, R.id.plv_order, "field 'plv_order'"), R.id.plv_order, "field 'plv_order'");
        target.iv_empty = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_empty, "field 'iv_empty'"), R.id.iv_empty, "field 'iv_empty'");
        target.loading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        View view;// 点击 退出
        view = (View) finder.findRequiredView(source, R.id.btn_header_left, "method 'finish'");
        // A debouncing listener collapses rapid repeated taps into one call to finish(View).
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {target.finish(clicked);}
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.plv_order = null;
        target.iv_empty = null;
        target.loading = null;
    }
}
