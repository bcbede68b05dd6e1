/*
 * Wires MyShopActivity's annotated fields and click methods to views in the inflated layout: bind
 * looks up each id on the given source, casts it to the field's type and assigns it, then attaches
 * debounced click listeners that forward to end and exchange. unbind clears only the five view
 * fields; the click listeners stay on their views.
 */
package com.renbezo.shoppingdiary;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyShopActivity$$ViewBinder<T extends MyShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the id is absent from the
        // layout, so every listed id must exist.
        view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        view = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = (MagicIndicator) view;
        view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        view = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
        target.mViewPager = (ViewPager) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        view = finder.castView(view, R.id.tv_price, "field 'tv_price'");
        target.tv_price = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
        view = finder.castView(view, R.id.tv_num, "field 'tv_num'");
        target.tv_num = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_duihuan, "field 'tv_duihuan'");
        view = finder.castView(view, R.id.tv_duihuan, "field 'tv_duihuan'");
        target.tv_duihuan = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_back, "method 'end'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.end(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_exchange, "method 'exchange'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View v) {
                target.exchange(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.magicIndicator = null;
        target.mViewPager = null;
        target.tv_price = null;
        target.tv_num = null;
        target.tv_duihuan = null;
    }
}
