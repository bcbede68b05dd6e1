/*
 * Binds YuGaoActivity's nine view fields by id after the base class binds its own. Clicks on the
 * back icon and the retry button are routed to left_finish and retry through debouncing listeners.
 * unbind lets the base class unbind first, then nulls the same nine fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.melnykov.fab.FloatingActionButton;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class YuGaoActivity$$ViewBinder<T extends YuGaoActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binding runs first. Every lookup below fails, rather than leaving a field null, if
    // the layout lacks the id.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");

    view = finder.findRequiredView(source, R.id.hot_rl_no_network, "field 'noNetRl'");
    target.noNetRl = finder.castView(view, R.id.hot_rl_no_network, "field 'noNetRl'");

    view = finder.findRequiredView(source, R.id.btn_gotop, "field 'mGoTop'");
    target.mGoTop = finder.castView(view, R.id.btn_gotop, "field 'mGoTop'");

    // The field is typed XRecyclerView, so castView fails if the view with this id is of another
    // type.
    view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.hotsale_lv, "field 'mListView'");

    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");

    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");

    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");

    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");

    view = finder.findRequiredView(source, R.id.tv_title_white, "field 'tv_title_white'");
    target.tv_title_white = finder.castView(view, R.id.tv_title_white, "field 'tv_title_white'");

    // Click-only bindings keep no field, but the lookup still requires the id in the layout.
    view = finder.findRequiredView(source, R.id.iv_left_back, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_finish(p0);
      }
    });

    // retry requests the current page in mode 1, so this listener is how the no-network view
    // recovers.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retry(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only the fields are cleared; the click listeners stay on their views.
    target.loading = null;
    target.noNetRl = null;
    target.mGoTop = null;
    target.mListView = null;
    target.rl_head = null;
    target.ll_top = null;
    target.tv_all = null;
    target.tv_sale = null;
    target.tv_title_white = null;
  }
}
