/*
 * Binds the four views that the income-detail list screen uses as fields, and clears them again on
 * unbind, after letting the parent binder handle the base class's views first.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;

public class AShouYiMingXiActivity$$ViewBinder<T extends com.renbezo.shoppingdiary.AShouYiMingXiActivity> extends com.renbezo.base.BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent bindings run first, so the base-class views are set before this class's
        // fields.
        super.bind(finder, target, source);

        View view;
        // findRequiredView fails with the quoted field description if the layout lacks the id, so
        // dropping any of these ids from the layout breaks binding when the screen opens.
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.hotsale_lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
        target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
        view = finder.findRequiredView(source, R.id.sc_no_network, "field 'noNetRl'");
        target.noNetRl = finder.castView(view, R.id.sc_no_network, "field 'noNetRl'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        // Nulling the fields lets the views be collected after unbind; any later callback that
        // touches them sees null.
        target.loading = null;
        target.mListView = null;
        target.iv_no_data = null;
        target.noNetRl = null;
    }
}
