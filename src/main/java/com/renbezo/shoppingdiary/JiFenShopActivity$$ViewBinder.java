/*
 * Connects JiFenShopActivity to its layout: bind stores the hotsale_lv view in mListView and sends
 * debounced clicks on btn_header_left to back, while unbind clears mListView.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;

public class JiFenShopActivity$$ViewBinder<T extends JiFenShopActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
        // findRequiredView throws when the id is absent, and its message includes the quoted
        // description.
        target.mListView = finder.castView(view, R.id.hotsale_lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.btn_header_left, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View clicked) {
                target.back(clicked);
            }
        });
    }

    @Override public void unbind(T target) {
        target.mListView = null;
    }
}
