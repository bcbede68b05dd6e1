/*
 * Wires the views of a DemandReplyActivity layout into its fields and sends three buttons to its
 * onClick, then clears those fields on unbind. bind runs the base binder first, so the base
 * activity's views are set before these, and unbind keeps the same order.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class DemandReplyActivity$$ViewBinder<T extends DemandReplyActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        // findRequiredView fails when the layout lacks the id; the quoted text names the field or
        // method in that error, and castView converts the view to the field's declared type.
        target.huiFuGv = finder.castView((View) finder.findRequiredView(source, R.id.demandreply_gv ,
                "field 'huiFuGv'"), R.id.demandreply_gv, "field 'huiFuGv'");
        target.llLoading = finder.castView((View) finder.findRequiredView(source, R.id.ll_loading ,
                "field 'llLoading'"), R.id.ll_loading, "field 'llLoading'");
        target.kaiRlNoNetworkR = finder.castView((View) finder.findRequiredView(source, R.id.kai_rl_no_network_r ,
                "field 'kaiRlNoNetworkR'"), R.id.kai_rl_no_network_r, "field 'kaiRlNoNetworkR'");
        View view = (View) finder.findRequiredView(source, R.id.btn_retry_net ,"method 'onClick'");
        // Each listener is debounced, so a rapid second tap is dropped instead of reaching onClick
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_header_left ,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_header_right ,"method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Only the fields are nulled; the click listeners set in bind stay attached to the views.
        target.huiFuGv = null;
        target.llLoading = null;
        target.kaiRlNoNetworkR = null;
    }
}
