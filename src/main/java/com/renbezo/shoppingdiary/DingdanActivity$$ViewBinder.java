/*
 * Binds DingdanActivity's loading, list, empty and no-network views and its four filter tabs into
 * its fields. It also sends clicks from the tabs, the back button and the date button to its
 * onClick. The base binder runs first in both bind and unbind. For each tab one lookup serves both
 * the field and the listener, so the view stored in the field is the one that receives the click.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class DingdanActivity$$ViewBinder<T extends DingdanActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the id is absent from the layout; the quoted description
        // names the field or method in that error, and castView converts the view to the field's
        // declared type.
        target.loading = finder.castView((View) finder.findRequiredView(source, R.id.ll_loading ,
                "field 'loading'"), R.id.ll_loading, "field 'loading'");
        target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.hotsale_lv ,
                "field 'mListView'"), R.id.hotsale_lv, "field 'mListView'");
        target.iv_no_data = finder.castView((View) finder.findRequiredView(source, R.id.iv_no_data ,
                "field 'iv_no_data'"), R.id.iv_no_data, "field 'iv_no_data'");
        target.noNetRl = finder.castView((View) finder.findRequiredView(source, R.id.sc_no_network ,
                "field 'noNetRl'"), R.id.sc_no_network, "field 'noNetRl'");
        // The description covers both uses of this view, since a missing tv_all breaks the field
        // and the handler alike.
        View view = (View) finder.findRequiredView(source, R.id.tv_all ,"field 'tv1' and method 'onClick'");
        target.tv1 = finder.castView(view, R.id.tv_all, "field 'tv1'");
        // Debounced: a tap that arrives before the debounce resets is dropped, so a double tap
        // runs onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_price ,"field 'tv2' and method 'onClick'");
        target.tv2 = finder.castView(view, R.id.tv_price, "field 'tv2'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_sale ,"field 'tv3' and method 'onClick'");
        target.tv3 = finder.castView(view, R.id.tv_sale, "field 'tv3'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_shixiao ,"field 'tv4' and method 'onClick'");
        target.tv4 = finder.castView(view, R.id.tv_shixiao, "field 'tv4'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The back and date buttons are only wired to onClick; no field holds them.
        view = (View) finder.findRequiredView(source, R.id.btn_back ,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rili ,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Fields are nulled to drop the view references; listeners set in bind remain on the
        // views.
        target.loading = null;
        target.mListView = null;
        target.iv_no_data = null;
        target.noNetRl = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
    }
}
