/*
 * Attaches ShopActivity's views and click handlers through ButterKnife. bind first lets the parent
 * BaseMvpActivity binder do its part. It then looks up each required view by id and stores it in
 * the matching activity field. Clickable views also get a debouncing listener that forwards to the
 * activity: the sort tabs go to sortChange, the four filter icons to change, the header back
 * button to left_finish and the retry button to retry. unbind calls the parent and then clears
 * every field this class set, leaving the listeners in place.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class ShopActivity$$ViewBinder<T extends ShopActivity> extends BaseMvpActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent fields are bound before this class's own fields, and unbind likewise calls the parent
    // first.
    super.bind(finder, target, source);

    View view;
    // Each lookup throws if the id is missing from source. The quoted text only labels the field
    // or method in that error message.
    view = finder.findRequiredView(source, R.id.ll_loading, "field 'loading'");
    target.loading = finder.castView(view, R.id.ll_loading, "field 'loading'");
    view = finder.findRequiredView(source, R.id.hot_rl_no_network, "field 'noNetRl'");
    target.noNetRl = finder.castView(view, R.id.hot_rl_no_network, "field 'noNetRl'");
    view = finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.hotsale_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.rl_head, "field 'rl_head'");
    target.rl_head = finder.castView(view, R.id.rl_head, "field 'rl_head'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    target.ll_top = finder.castView(view, R.id.ll_top, "field 'll_top'");
    // A view that is both a field and a click target is looked up once. The same view object is
    // stored in the field and then given its listener.
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'sortChange'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    // DebouncingOnClickListener ignores clicks on any debounced view until the re-enable it posts
    // after a click has run. A quick double tap therefore runs sortChange once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sortChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale' and method 'sortChange'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sortChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_baoyou, "field 'iv_baoyou' and method 'change'");
    target.iv_baoyou = finder.castView(view, R.id.iv_baoyou, "field 'iv_baoyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tmall, "field 'iv_tmall' and method 'change'");
    target.iv_tmall = finder.castView(view, R.id.iv_tmall, "field 'iv_tmall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ju, "field 'iv_ju' and method 'change'");
    target.iv_ju = finder.castView(view, R.id.iv_ju, "field 'iv_ju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.change(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tao, "field 'iv_tao' and method 'change'");
    target.iv_tao = finder.castView(view, R.id.iv_tao, "field 'iv_tao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.change(p0);
      }
    });
    // The price tab's id is tv_price, but its field is tv_performance. The field binding and the
    // sortChange branch both key on R.id.tv_price, so the two must stay in step if either name
    // changes.
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_performance' and method 'sortChange'");
    target.tv_performance = finder.castView(view, R.id.tv_price, "field 'tv_performance'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sortChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
    // The back and retry buttons have no field, so only listeners are attached and unbind has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.left_finish(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retry(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.loading = null;
    target.noNetRl = null;
    target.mListView = null;
    target.rl_head = null;
    target.tv_title = null;
    target.ll_top = null;
    target.tv_all = null;
    target.tv_sale = null;
    target.iv_baoyou = null;
    target.iv_tmall = null;
    target.iv_ju = null;
    target.iv_tao = null;
    target.tv_performance = null;
    target.iv_no_data = null;
  }
}
