/*
 * Binds BuyLimitActivity's title text, pager, indicator, loading view and no-network view, and
 * connects two buttons: iv_left_back to back and btn_retry_net to retry. The superclass binder
 * runs first in both bind and unbind. unbind then nulls the five view fields and leaves the click
 * listeners on their views.
 */
package com.renbezo.shoppingdiary;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BuyLimitActivity$$ViewBinder<T extends BuyLimitActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        android.view.View view;
        view = (android.view.View) finder.findRequiredView(source, R.id.tv_title_white, "field 'tv_title_white'");
        target.tv_title_white = finder.castView(view, R.id.tv_title_white, "field 'tv_title_white'");
        // The field name in each string is the one reported if an id is missing or its view has
        // the wrong type for the field.
        view = (android.view.View) finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
        target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
        view = (android.view.View) finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
        target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
        view = (android.view.View) finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
        view = (android.view.View) finder.findRequiredView(source, R.id.hot_rl_no_network, "field 'noNetRl'");
        target.noNetRl = finder.castView(view, R.id.hot_rl_no_network, "field 'noNetRl'");
        // Each button here has its own target method, so back and retry need no id check.
        view = (android.view.View) finder.findRequiredView(source, R.id.iv_left_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.back(p0);
            }
        });
        // Debounced like the back button, so rapid repeated taps on retry collapse into fewer
        // retry calls.
        view = (android.view.View) finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.retry(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.tv_title_white = null;
        target.mViewPager = null;
        target.magicIndicator = null;
        target.loading = null;
        target.noNetRl = null;
    }
}
