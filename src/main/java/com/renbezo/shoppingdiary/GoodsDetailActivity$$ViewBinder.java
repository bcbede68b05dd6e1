/*
 * Attaches a GoodsDetailActivity's view fields to the views in its layout and routes clicks on six
 * views to the activity's single onClick(View), which tells them apart by id. bind looks up each
 * id in source, casts the view to the field's type and stores it on target. Four of the clicked
 * views (back, buy, expand and share) are wired only for clicks and get no field. unbind nulls the
 * seventeen fields again but leaves the click listeners on the views.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.view.Banner;

public class GoodsDetailActivity$$ViewBinder<T extends GoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument of each lookup is the text that ButterKnife puts into its error when the id
   * is missing from source or the view has the wrong type. Because of this, the layout must
   * contain every id listed here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same local view is reused for each lookup, so every cast must follow its own
    // findRequiredView call before the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.vp_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.wv_detail, "field 'detailWv'");
    target.detailWv = finder.castView(view, R.id.wv_detail, "field 'detailWv'");
    view = finder.findRequiredView(source, R.id.iv_expand, "field 'expandIv'");
    target.expandIv = finder.castView(view, R.id.iv_expand, "field 'expandIv'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.tv_price, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'couponPriceTv'");
    target.couponPriceTv = finder.castView(view, R.id.tv_coupon_price, "field 'couponPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'couponTitleTv'");
    target.couponTitleTv = finder.castView(view, R.id.tv_coupon_title, "field 'couponTitleTv'");
    view = finder.findRequiredView(source, R.id.tv_coupon_data, "field 'couponDataTv'");
    target.couponDataTv = finder.castView(view, R.id.tv_coupon_data, "field 'couponDataTv'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'salesTv'");
    target.salesTv = finder.castView(view, R.id.tv_sales, "field 'salesTv'");
    view = finder.findRequiredView(source, R.id.tv_reason, "field 'reasonTv'");
    target.reasonTv = finder.castView(view, R.id.tv_reason, "field 'reasonTv'");
    view = finder.findRequiredView(source, R.id.tv_danpin, "field 'danpinTv'");
    target.danpinTv = finder.castView(view, R.id.tv_danpin, "field 'danpinTv'");
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'couponRl'");
    target.couponRl = finder.castView(view, R.id.rl_coupon, "field 'couponRl'");
    view = finder.findRequiredView(source, R.id.yugu_income, "field 'incomeTv'");
    target.incomeTv = finder.castView(view, R.id.yugu_income, "field 'incomeTv'");
    view = finder.findRequiredView(source, R.id.tv_buy_type, "field 'tv_buy_type'");
    target.tv_buy_type = finder.castView(view, R.id.tv_buy_type, "field 'tv_buy_type'");
    // rl_find and rl_yongjin are the only views bound both as a field and as a click source.
    view = finder.findRequiredView(source, R.id.rl_find, "field 'rl_find' and method 'onClick'");
    target.rl_find = finder.castView(view, R.id.rl_find, "field 'rl_find'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yongjin, "field 'rl_yongjin' and method 'onClick'");
    target.rl_yongjin = finder.castView(view, R.id.rl_yongjin, "field 'rl_yongjin'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price_buy, "field 'tv_price_buy'");
    target.tv_price_buy = finder.castView(view, R.id.tv_price_buy, "field 'tv_price_buy'");
    // The back, buy, expand and share views are looked up only to attach a listener. Their
    // descriptions name just the method, because nothing is stored on the activity.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expand, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only the field references are cleared here. Listeners set in bind stay on the views and still
   * call target.onClick.
   */
  @Override public void unbind(T target) {
    target.banner = null;
    target.titleTv = null;
    target.detailWv = null;
    target.expandIv = null;
    target.priceTv = null;
    target.couponPriceTv = null;
    target.couponTitleTv = null;
    target.couponDataTv = null;
    target.salesTv = null;
    target.reasonTv = null;
    target.danpinTv = null;
    target.couponRl = null;
    target.incomeTv = null;
    target.tv_buy_type = null;
    target.rl_find = null;
    target.rl_yongjin = null;
    target.tv_price_buy = null;
  }
}
