/*
 * Binds FensiActivity's views. bind finds each required id in source and casts it into the
 * matching activity field. Clicks on the three sort tabs and on the back button all go to the
 * single onClick method, which tells them apart by view id. unbind clears the eight stored fields
 * after the base binder has done its own work.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class FensiActivity$$ViewBinder<T extends FensiActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each findRequiredView call fails with the quoted description if the id is missing, so all
    // eight views and the back button must exist in the layout.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
    target.mListView = finder.<XRecyclerView>castView(view, R.id.hotsale_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.<ImageView>castView(view, R.id.iv_no_data, "field 'iv_no_data'");
    view = finder.findRequiredView(source, R.id.sc_no_network, "field 'noNetRl'");
    target.noNetRl = finder.<RelativeLayout>castView(view, R.id.sc_no_network, "field 'noNetRl'");
    // tv_all is both stored as tv1 and made clickable, because the activity recolours the tabs as
    // well as reacting to the click.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv1' and method 'onClick'");
    target.tv1 = finder.<TextView>castView(view, R.id.tv_all, "field 'tv1'");
    // The debouncing listener ignores a tap that lands while the previous click is still being
    // dispatched, which keeps quick repeat taps from issuing duplicate loads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv2' and method 'onClick'");
    target.tv2 = finder.castView(view, R.id.tv_price, "field 'tv2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv3' and method 'onClick'");
    target.tv3 = finder.castView(view, R.id.tv_sale, "field 'tv3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.count, "field 'count_tv'");
    target.count_tv = finder.castView(view, R.id.count, "field 'count_tv'");
    // btn_back gets no field, only a listener.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.loading = null;
    target.mListView = null;
    target.iv_no_data = null;
    target.noNetRl = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.count_tv = null;
  }
}
