/*
 * Binds the category screen's tab strip and pager. Both are required views cast into the target's
 * indicator and viewPager fields, and unbind clears them after the base unbind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class CommodityActivity$$ViewBinder<T extends CommodityActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.vg_indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.vg_indicator, "field 'indicator'");
        view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
        target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    }

    /**
     * Nulling the fields drops the activity's references to the views once unbind runs.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.indicator = null;
        target.viewPager = null;
    }
}
