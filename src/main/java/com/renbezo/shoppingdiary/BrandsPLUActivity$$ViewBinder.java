/*
 * Connects BrandsPLUActivity's seven view fields to their layout views and routes the retry and
 * header-back buttons to its onClick. bind calls the superclass binder first, then looks up each
 * id in source, casts the view to the field's type and assigns it. unbind nulls the same seven
 * fields after the superclass has unbound. Adding a bound field means adding both the lookup here
 * and the matching null in unbind; otherwise the activity keeps a reference to that view after
 * unbinding.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;
import com.renbezo.view.MyGridView;

public class BrandsPLUActivity$$ViewBinder<T extends BrandsPLUActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        android.view.View view;
        // Each lookup requires the id to exist in the inflated layout. A missing id stops binding
        // with an error that names the field given in the string.
        view = (android.view.View) finder.findRequiredView(source, R.id.pull_refresh_scrollview, "field 'scrollView'");
        // castView converts the view to the field's declared type, here PullToRefreshScrollView,
        // so a layout view of another type fails at this point rather than at first use.
        target.scrollView = finder.castView(view, R.id.pull_refresh_scrollview, "field 'scrollView'");
        view = (android.view.View) finder.findRequiredView(source, R.id.gv_brands, "field 'acSearchGv'");
        target.acSearchGv = finder.castView(view, R.id.gv_brands, "field 'acSearchGv'");
        view = (android.view.View) finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = finder.castView(view, R.id.ll_loading, "field 'llLoading'");
        view = (android.view.View) finder.findRequiredView(source, R.id.brands_no_network, "field 'kaiRlNoNetworkR'");
        target.kaiRlNoNetworkR = finder.castView(view, R.id.brands_no_network, "field 'kaiRlNoNetworkR'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_introduce, "field 'tvIntroduce'");
        target.tvIntroduce = finder.castView(view, R.id.tv_introduce, "field 'tvIntroduce'");
        // btn_retry_net and btn_header_left share one handler, and onClick separates them by id.
        // The debounced wrapper ignores a tap that comes right after one it has just passed on.
        view = (android.view.View) finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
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

        // Fields are cleared in the same order they were bound. The click listeners stay attached
        // to their views.
        target.scrollView = null;
        target.acSearchGv = null;
        target.llLoading = null;
        target.kaiRlNoNetworkR = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvIntroduce = null;
    }
}
