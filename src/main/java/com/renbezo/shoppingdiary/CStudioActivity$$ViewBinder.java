/*
 * Wires the live-room activity's views and click handlers after the base binder has run. Three
 * required views are looked up and cast into the target's loading, rl_network1 and wv fields, and
 * two buttons get debouncing click listeners that forward to network and left_finish. unbind runs
 * the base unbind first and then clears the same three fields, so the activity holds no view
 * references after release.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class CStudioActivity$$ViewBinder<T extends CStudioActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        // Each lookup passes a description of the field or method, which ButterKnife puts in its
        // error when the id is absent from the inflated layout.
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.rl_no_network1, "field 'rl_network1'");
        target.rl_network1 = finder.castView(view, R.id.rl_no_network1, "field 'rl_network1'");
        view = finder.findRequiredView(source, R.id.wv, "field 'wv'");
        target.wv = finder.castView(view, R.id.wv, "field 'wv'");
        view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'network'");
        // A second tap that arrives before the first has been handled on the main thread is
        // dropped, so a quick double tap starts only one retry request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.network(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.left_finish(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.loading = null;
        target.rl_network1 = null;
        target.wv = null;
    }
}
