/*
 * Wires PointsRActivity's list, no-network panel and empty-state image to their layout views after
 * the base activity binder runs. It sends clicks on the retry and header-back buttons to again and
 * left_finish. Those two buttons get listeners but no fields, so unbind clears only the three
 * bound fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class PointsRActivity$$ViewBinder<T extends PointsRActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // Each lookup is required; a missing id makes bind fail with the quoted description.
        view = finder.findRequiredView(source, R.id.xv_base, "field 'xv_base'");
        target.xv_base = finder.castView(view, R.id.xv_base, "field 'xv_base'");
        view = finder.findRequiredView(source, R.id.kai_rl_no_network_r, "field 'no_network'");
        target.no_network = finder.castView(view, R.id.kai_rl_no_network_r, "field 'no_network'");
        view = finder.findRequiredView(source, R.id.ic_no_points, "field 'ic_no_points'");
        target.ic_no_points = finder.castView(view, R.id.ic_no_points, "field 'ic_no_points'");
        view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'again'");
        // Clicks pass through DebouncingOnClickListener, which suppresses rapid repeat clicks
        // before calling the target method.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.again(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.left_finish(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.xv_base = null;
        target.no_network = null;
        target.ic_no_points = null;
    }
}
