/*
 * Wires TreeActivty's views for ButterKnife. After the parent binder has run, it puts the required
 * tree list into lv and sends debounced clicks on the header's left button to left_finish. unbind
 * undoes the parent first and then clears lv.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class TreeActivty$$ViewBinder<T extends TreeActivty> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.lv_tree, "field 'lv'");
        target.lv = finder.castView(view, R.id.lv_tree, "field 'lv'");
        view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left_finish(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only lv is cleared here, because the left-button listener is held by the view, not by a
        // field of the target.
        target.lv = null;
    }
}
