/*
 * Binds HotAnswerActivity's views and click handlers for ButterKnife. bind looks up each required
 * view by id, stores five of them in the activity's fields and wires three buttons to the
 * activity's single onClick; unbind clears the stored fields. Both call the base binder first, so
 * views of the base activity are handled as well.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

/**
 * product:帮购
 */
public class HotAnswerActivity$$ViewBinder<T extends HotAnswerActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // layout, so every id here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.hot_rl_no_network, "field 'noNetRl'");
    target.noNetRl = finder.castView(view, R.id.hot_rl_no_network, "field 'noNetRl'");
    view = finder.findRequiredView(source, R.id.hf_btn_gofirstgv, "field 'mGofirst'");
    target.mGofirst = finder.castView(view, R.id.hf_btn_gofirstgv, "field 'mGofirst'");
    view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.hotsale_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rlHead'");
    target.rlHead = finder.castView(view, R.id.rl_head, "field 'rlHead'");
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
    // Click targets are not stored in fields; each listener forwards to onClick, which tells the
    // buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_right, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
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

    // Only the five stored fields are nulled; the button listeners stay attached to their views.
    target.loading = null;
    target.noNetRl = null;
    target.mGofirst = null;
    target.mListView = null;
    target.rlHead = null;
  }
}
