/*
 * Binds a ShoppingFragment to its views. bind looks up each required view by id, casts most of
 * them into fragment fields, and attaches debounced click listeners that forward to the fragment's
 * change, sortChange and retry methods. unbind sets every field that bind assigned back to null.
 * The listeners stay on the views, and views bound only for a click are not stored.
 */
package com.renbezo.fagment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.shoppingdiary.R;

public class ShoppingFragment$$ViewBinder<T extends com.renbezo.fagment.ShoppingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted description when the id is missing from source. Every
   * id used here must therefore exist in the layout the fragment inflates.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each listener is attached straight after its own
    // lookup, before view is reassigned to the next id.
    View view;
    // Some field names differ from their ids: ll_loading is stored as loading, hot_rl_no_network
    // as noNetRl, hotsale_lv as mListView and btn_gotop as mGoTop. Search the layout by id and the
    // fragment by field name.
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
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'");
    target.tv_all = finder.castView(view, R.id.tv_all, "field 'tv_all'");
    view = finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'");
    target.tv_sale = finder.castView(view, R.id.tv_sale, "field 'tv_sale'");
    view = finder.findRequiredView(source, R.id.btn_gotop, "field 'mGoTop'");
    target.mGoTop = finder.castView(view, R.id.btn_gotop, "field 'mGoTop'");
    // The four icons iv_baoyou, iv_tmall, iv_ju and iv_tao are each both stored and clickable. All
    // four call the same change method, which gets the clicked view as v and can tell them apart
    // by it.
    view = finder.findRequiredView(source, R.id.iv_baoyou, "field 'iv_baoyou' and method 'change'");
    target.iv_baoyou = finder.castView(view, R.id.iv_baoyou, "field 'iv_baoyou'");
    // ButterKnife's debouncing listener ignores further clicks until the re-enable step it posts
    // to the main thread has run. A rapid double tap therefore calls change once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tmall, "field 'iv_tmall' and method 'change'");
    target.iv_tmall = finder.castView(view, R.id.iv_tmall, "field 'iv_tmall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ju, "field 'iv_ju' and method 'change'");
    target.iv_ju = finder.castView(view, R.id.iv_ju, "field 'iv_ju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change(v);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tao, "field 'iv_tao' and method 'change'");
    target.iv_tao = finder.castView(view, R.id.iv_tao, "field 'iv_tao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.change(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    // iv_no_data and iv_nodata are two separate ids bound to two separate fields.
    view = finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'");
    target.iv_no_data = finder.castView(view, R.id.iv_no_data, "field 'iv_no_data'");
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tv_search'");
    target.tv_search = finder.castView(view, R.id.tv_search, "field 'tv_search'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back'");
    target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
    view = finder.findRequiredView(source, R.id.zhunti, "field 'zhunti'");
    target.zhunti = finder.castView(view, R.id.zhunti, "field 'zhunti'");
    view = finder.findRequiredView(source, R.id.img_all, "field 'img_all'");
    target.img_all = finder.castView(view, R.id.img_all, "field 'img_all'");
    view = finder.findRequiredView(source, R.id.img_price, "field 'img_price'");
    target.img_price = finder.castView(view, R.id.img_price, "field 'img_price'");
    view = finder.findRequiredView(source, R.id.img_sale, "field 'img_sale'");
    target.img_sale = finder.castView(view, R.id.img_sale, "field 'img_sale'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
    // lin_all, lin_price and lin_sale are bound only for their clicks and are not stored. Each
    // passes itself to sortChange, so sortChange can tell which sort order was chosen.
    view = finder.findRequiredView(source, R.id.lin_all, "method 'sortChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortChange(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_price, "method 'sortChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortChange(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_sale, "method 'sortChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sortChange(v);
      }
    });
    // The retry button, inside the no-network area, is likewise bound only for its click.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'retry'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.retry(v);
      }
    });
  }

  /**
   * Clears the same fields that bind assigns, in the same order. The click listeners are left on
   * the views.
   */
  @Override
  public void unbind(T target) {
    target.loading = null;
    target.noNetRl = null;
    target.mListView = null;
    target.rl_head = null;
    target.tv_title = null;
    target.ll_top = null;
    target.tv_all = null;
    target.tv_sale = null;
    target.mGoTop = null;
    target.iv_baoyou = null;
    target.iv_tmall = null;
    target.iv_ju = null;
    target.iv_tao = null;
    target.tv_price = null;
    target.iv_no_data = null;
    target.tv_search = null;
    target.btn_back = null;
    target.zhunti = null;
    target.img_all = null;
    target.img_price = null;
    target.img_sale = null;
    target.iv_nodata = null;
  }
}
