/*
 * Binds MyRedPacketActivity's views after the base MVP binder. The list, go-to-top button, loading
 * layout, no-network layout and header text are found, cast and stored on the activity. The header
 * text and the retry button both get debounced listeners that call the activity's onClick, which
 * tells them apart by view id. Unbind runs the base unbind and clears the five fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class MyRedPacketActivity$$ViewBinder<T extends MyRedPacketActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.lv_redpacket, "field 'lvRedpacket'");
        target.lvRedpacket = finder.castView(view, R.id.lv_redpacket,
                "field 'lvRedpacket'");
        view = finder.findRequiredView(source, R.id.bg_btn_gofirstgv, "field 'mGofirst'");
        target.mGofirst = finder.castView(view, R.id.bg_btn_gofirstgv,
                "field 'mGofirst'");
        view = finder.findRequiredView(source, R.id.ll_loading, "field 'llLoading'");
        target.llLoading = finder.castView(view, R.id.ll_loading,
                "field 'llLoading'");
        view = finder.findRequiredView(source, R.id.kai_rl_no_network_r, "field 'kaiRlNoNetworkR'");
        target.kaiRlNoNetworkR = finder.castView(view, R.id.kai_rl_no_network_r,
                "field 'kaiRlNoNetworkR'");

        // This view is both a field and a click source, so the same found view is cast for the
        // field and then given the listener.
        view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft' " +
                "and method 'onClick'");
        target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left,
                "field 'tvHeaderLeft'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
        // The retry button is not stored on the activity. It is found only to attach the listener,
        // so unbind leaves it alone.
        view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
        ((View) view).setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            android.view.View clickedView
                    ) {
                        target.onClick(clickedView);
                    }
                });
    }

    /**
     * Only the fields are cleared here; the click listeners stay on their views.
     */
    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.lvRedpacket = null;
        target.mGofirst = null;
        target.llLoading = null;
        target.kaiRlNoNetworkR = null;
        target.tvHeaderLeft = null;
    }
}
