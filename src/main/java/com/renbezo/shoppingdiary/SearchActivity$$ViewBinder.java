/*
 * Connects a SearchActivity to its layout. bind lets the base binder run first. It then looks up
 * each required view by id, casts it into the matching target field, and gives each clickable id a
 * debouncing listener that forwards the click to target.onClick or target.sortChange. unbind
 * undoes only the field half by nulling every field that bind set, so the two methods must stay in
 * step whenever a binding is added or removed.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class SearchActivity$$ViewBinder<T extends SearchActivity> extends BaseMvpActivity$$ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView, so a view missing from the inflated layout makes
   * binding fail at that call rather than later, when the field is used. The quoted text names the
   * field or method for that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The base binder runs before this class adds its own bindings.
    super.bind(finder, target, source);

    View view;
    // One lookup serves both the field and the click handler, so the cast and the listener apply
    // to the same view object.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'mBack' and method 'onClick'");
    target.mBack = finder.castView(view, R.id.btn_back, "field 'mBack'");
    // The debouncing listener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.loading = finder.castView(finder.findRequiredView(source, R.id.ll_loading, "field 'loading'"), R.id.ll_loading, "field 'loading'");
    target.noNetRl = finder.castView(finder.findRequiredView(source, R.id.sc_no_network, "field 'noNetRl'"), R.id.sc_no_network, "field 'noNetRl'");
    target.mListView = finder.castView(finder.findRequiredView(source, R.id.hotsale_lv, "field 'mListView'"), R.id.hotsale_lv, "field 'mListView'");
    target.ll_top = finder.castView(finder.findRequiredView(source, R.id.ll_top, "field 'll_top'"), R.id.ll_top, "field 'll_top'");
    target.tv_all = finder.castView(finder.findRequiredView(source, R.id.tv_all, "field 'tv_all'"), R.id.tv_all, "field 'tv_all'");
    target.tv_sale = finder.castView(finder.findRequiredView(source, R.id.tv_sale, "field 'tv_sale'"), R.id.tv_sale, "field 'tv_sale'");
    target.et_search = finder.castView(finder.findRequiredView(source, R.id.et_search, "field 'et_search'"), R.id.et_search, "field 'et_search'");
    target.iv_no_data = finder.castView(finder.findRequiredView(source, R.id.iv_no_data, "field 'iv_no_data'"), R.id.iv_no_data, "field 'iv_no_data'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
    target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_baoyou, "field 'iv_baoyou' and method 'onClick'");
    target.iv_baoyou = finder.castView(view, R.id.iv_baoyou, "field 'iv_baoyou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tmall, "field 'iv_tmall' and method 'onClick'");
    target.iv_tmall = finder.castView(view, R.id.iv_tmall, "field 'iv_tmall'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_ju, "field 'iv_ju' and method 'onClick'");
    target.iv_ju = finder.castView(view, R.id.iv_ju, "field 'iv_ju'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tao, "field 'iv_tao' and method 'onClick'");
    target.iv_tao = finder.castView(view, R.id.iv_tao, "field 'iv_tao'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_price = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'"), R.id.tv_price, "field 'tv_price'");
    target.img_all = finder.castView(finder.findRequiredView(source, R.id.img_all, "field 'img_all'"), R.id.img_all, "field 'img_all'");
    // The layout id is img_pirce while the field is img_price. Both spellings are needed exactly
    // as written, and renaming either one means changing this line.
    target.img_price = finder.castView(finder.findRequiredView(source, R.id.img_pirce, "field 'img_price'"), R.id.img_pirce, "field 'img_price'");
    target.img_sale = finder.castView(finder.findRequiredView(source, R.id.img_sale, "field 'img_sale'"), R.id.img_sale, "field 'img_sale'");
    // yhj_top is both a field and a click target, because onClick reads and flips its tag.
    view = finder.findRequiredView(source, R.id.yhj_top, "field 'yhj_top' and method 'onClick'");
    target.yhj_top = finder.castView(view, R.id.yhj_top, "field 'yhj_top'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.img_choice = finder.castView(finder.findRequiredView(source, R.id.img_choice, "field 'img_choice'"), R.id.img_choice, "field 'img_choice'");
    // The retry and search buttons are wired for clicks only and have no field in the activity.
    view = finder.findRequiredView(source, R.id.btn_retry_net, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The three sort rows go to sortChange instead of onClick, and that method tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.lin_all, "method 'sortChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sortChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_sale, "method 'sortChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sortChange(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.lin_price, "method 'sortChange'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sortChange(p0);
      }
    });
  }

  /**
   * Runs the base unbind first, then nulls all twenty fields in the same order bind assigned them.
   * The click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.mBack = null;
    target.loading = null;
    target.noNetRl = null;
    target.mListView = null;
    target.ll_top = null;
    target.tv_all = null;
    target.tv_sale = null;
    target.et_search = null;
    target.iv_no_data = null;
    target.iv_delete = null;
    target.iv_baoyou = null;
    target.iv_tmall = null;
    target.iv_ju = null;
    target.iv_tao = null;
    target.tv_price = null;
    target.img_all = null;
    target.img_price = null;
    target.img_sale = null;
    target.yhj_top = null;
    target.img_choice = null;
  }
}
