/*
 * Binds A2Fragment's four annotated view fields to their layout ids through ButterKnife's Finder,
 * and releases them in unbind.
 */
package com.renbezo.fagment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.shoppingdiary.R;

public class A2Fragment$$ViewBinder<T extends A2Fragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent; castView
        // then converts the view to the field's type, again reporting the description on mismatch.
        view = (View) finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
        target.loading = (RelativeLayout) finder.castView(view, R.id.ll_loading, "field 'loading'");
        view = (View) finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
        target.iv_no_data = (ImageView) finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
        view = (View) finder.findRequiredView(source, R.id.sc_no_network, "field 'noNetRl'");
        target.noNetRl = (RelativeLayout) finder.castView(view, R.id.sc_no_network, "field 'noNetRl'");
        view = (View) finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
        target.mListView = (XRecyclerView) finder.castView(view, R.id.hotsale_lv, "field 'mListView'");
    }
    @Override
    public void unbind(T target) {
        target.loading = null;
        target.iv_no_data = null;
        target.noNetRl = null;
        target.mListView = null;
    }
}
