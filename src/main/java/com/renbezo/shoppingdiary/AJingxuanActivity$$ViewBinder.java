/*
 * Wires an AJingxuanActivity to the views of its inflated layout. bind looks up each view by id,
 * casts it into the matching activity field, and on some views installs a click listener that
 * forwards to the activity's single onClick(View). unbind later nulls every field that bind
 * assigned, so the activity stops holding those views. bind has to run after the layout is in
 * place on the source, because every lookup is a required one and fails if the id is absent.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * The type parameter lets the same binder serve AJingxuanActivity or a subclass of it, writing
 * straight into its fields, which therefore cannot be private.
 */
public class AJingxuanActivity$$ViewBinder<T extends AJingxuanActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs through the layout in a fixed order, and each step does one of three things: binds a
   * field, binds a field and a click handler, or (for the last group) only attaches a click
   * handler. The quoted description in each call is used only to name the field or method in the
   * error ButterKnife raises when the view is missing or has the wrong type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, so each setOnClickListener below applies to the
    // view fetched just before it, not to the field name it follows.
    View view;
    // findRequiredView throws instead of returning null, so a layout without vp_banner stops
    // binding here and leaves every later field unset.
    view = finder.findRequiredView(source, R.id.vp_banner, "field 'banner'");
    // castView casts to the declared type of banner. The id name and the field name differ here
    // and in several later pairs (tv_title to titleTv, wv_detail2 to detily), so renaming one side
    // needs the other checked by hand.
    target.banner = finder.castView(view, R.id.vp_banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.quan_zhi, "field 'quan_zhi'");
    target.quan_zhi = finder.castView(view, R.id.quan_zhi, "field 'quan_zhi'");
    view = finder.findRequiredView(source, R.id.youhui, "field 'youhui'");
    target.youhui = finder.castView(view, R.id.youhui, "field 'youhui'");
    view = finder.findRequiredView(source, R.id.quan_youhui, "field 'quan_youhui' and method 'onClick'");
    target.quan_youhui = finder.castView(view, R.id.quan_youhui, "field 'quan_youhui'");
    // DebouncingOnClickListener drops a click that arrives before its shared enabled flag is reset
    // on the next main-thread pass, so a fast double tap across any of these views reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this method forwards to the same onClick, so the activity's onClick
        // has to branch on v.getId() to tell these sources apart.
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.tv_title, "field 'titleTv'");
    // The cast to mListView's declared list type happens at bind time, so a type mismatch in the
    // layout surfaces here rather than on first use.
    view = finder.findRequiredView(source, R.id.genxin_lv, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.genxin_lv, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.dianpu, "field 'dianpu'");
    target.dianpu = finder.castView(view, R.id.dianpu, "field 'dianpu'");
    view = finder.findRequiredView(source, R.id.tv_sales, "field 'salesTv'");
    target.salesTv = finder.castView(view, R.id.tv_sales, "field 'salesTv'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'couponPriceTv'");
    target.couponPriceTv = finder.castView(view, R.id.tv_coupon_price, "field 'couponPriceTv'");
    view = finder.findRequiredView(source, R.id.tv_price_buy, "field 'tv_price_buy'");
    target.tv_price_buy = finder.castView(view, R.id.tv_price_buy, "field 'tv_price_buy'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'priceTv'");
    target.priceTv = finder.castView(view, R.id.tv_price, "field 'priceTv'");
    view = finder.findRequiredView(source, R.id.tv_danpin, "field 'danpinTv'");
    target.danpinTv = finder.castView(view, R.id.tv_danpin, "field 'danpinTv'");
    view = finder.findRequiredView(source, R.id.tv_buy_type, "field 'tv_buy_type'");
    target.tv_buy_type = finder.castView(view, R.id.tv_buy_type, "field 'tv_buy_type'");
    view = finder.findRequiredView(source, R.id.tv_coupon_data, "field 'couponDataTv'");
    target.couponDataTv = finder.castView(view, R.id.tv_coupon_data, "field 'couponDataTv'");
    view = finder.findRequiredView(source, R.id.imagechang, "field 'imagechang'");
    target.imagechang = finder.castView(view, R.id.imagechang, "field 'imagechang'");
    view = finder.findRequiredView(source, R.id.wv_detail2, "field 'detily'");
    target.detily = finder.castView(view, R.id.wv_detail2, "field 'detily'");
    view = finder.findRequiredView(source, R.id.dianpuimg, "field 'dianpuimg'");
    target.dianpuimg = finder.castView(view, R.id.dianpuimg, "field 'dianpuimg'");
    view = finder.findRequiredView(source, R.id.miaoshu1, "field 'miaoshu1'");
    target.miaoshu1 = finder.castView(view, R.id.miaoshu1, "field 'miaoshu1'");
    view = finder.findRequiredView(source, R.id.miaoshu2, "field 'miaoshu2'");
    target.miaoshu2 = finder.castView(view, R.id.miaoshu2, "field 'miaoshu2'");
    view = finder.findRequiredView(source, R.id.maijia1, "field 'maijia1'");
    target.maijia1 = finder.castView(view, R.id.maijia1, "field 'maijia1'");
    view = finder.findRequiredView(source, R.id.maijia2, "field 'maijia2'");
    target.maijia2 = finder.castView(view, R.id.maijia2, "field 'maijia2'");
    view = finder.findRequiredView(source, R.id.wuliu1, "field 'wuliu1'");
    target.wuliu1 = finder.castView(view, R.id.wuliu1, "field 'wuliu1'");
    view = finder.findRequiredView(source, R.id.wuliu2, "field 'wuliu2'");
    target.wuliu2 = finder.castView(view, R.id.wuliu2, "field 'wuliu2'");
    // shouye, shoucang and shengji follow the same pattern as quan_youhui: each view is kept in a
    // field and also forwards its clicks.
    view = finder.findRequiredView(source, R.id.shouye, "field 'shouye' and method 'onClick'");
    target.shouye = finder.castView(view, R.id.shouye, "field 'shouye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
    target.shoucang = finder.castView(view, R.id.shoucang, "field 'shoucang'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.shoucang_icon, "field 'shoucang_icon'");
    target.shoucang_icon = finder.castView(view, R.id.shoucang_icon, "field 'shoucang_icon'");
    view = finder.findRequiredView(source, R.id.paomadeng, "field 'paomadeng'");
    target.paomadeng = finder.castView(view, R.id.paomadeng, "field 'paomadeng'");
    view = finder.findRequiredView(source, R.id.paoma, "field 'paoma'");
    target.paoma = finder.castView(view, R.id.paoma, "field 'paoma'");
    view = finder.findRequiredView(source, R.id.yugu_income, "field 'yugu_income'");
    target.yugu_income = finder.castView(view, R.id.yugu_income, "field 'yugu_income'");
    view = finder.findRequiredView(source, R.id.icon_tmail, "field 'icon_tmail'");
    target.icon_tmail = finder.castView(view, R.id.icon_tmail, "field 'icon_tmail'");
    view = finder.findRequiredView(source, R.id.dianpu_linear, "field 'dianpu_linear'");
    target.dianpu_linear = finder.castView(view, R.id.dianpu_linear, "field 'dianpu_linear'");
    view = finder.findRequiredView(source, R.id.shengji, "field 'shengji' and method 'onClick'");
    target.shengji = finder.castView(view, R.id.shengji, "field 'shengji'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.left_shengji, "field 'left_shengji'");
    target.left_shengji = finder.castView(view, R.id.left_shengji, "field 'left_shengji'");
    view = finder.findRequiredView(source, R.id.center_shengji, "field 'center_shengji'");
    target.center_shengji = finder.castView(view, R.id.center_shengji, "field 'center_shengji'");
    view = finder.findRequiredView(source, R.id.left_fenxiang, "field 'left_fenxiang'");
    target.left_fenxiang = finder.castView(view, R.id.left_fenxiang, "field 'left_fenxiang'");
    view = finder.findRequiredView(source, R.id.qushengji, "field 'qushengji'");
    target.qushengji = finder.castView(view, R.id.qushengji, "field 'qushengji'");
    // From here on the views are bound for clicks only. No field holds them, so unbind has nothing
    // to clear for them, and their listeners stay attached to the views.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.paomadengguanbi, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_expand, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_find, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_yongjin, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.fenxiang, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.lingjuan, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ondetaliy is the last lookup, so any failure earlier in the sequence means its listener is
    // never installed.
    view = finder.findRequiredView(source, R.id.ondetaliy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls exactly the fields bind assigned, in the same order. It removes no click listeners, so
   * the views still call target.onClick if they receive clicks afterwards.
   */
  @Override
  public void unbind(T target) {
    target.banner = null;
    target.quan_zhi = null;
    target.youhui = null;
    target.quan_youhui = null;
    target.titleTv = null;
    target.mListView = null;
    target.dianpu = null;
    target.salesTv = null;
    target.couponPriceTv = null;
    target.tv_price_buy = null;
    target.priceTv = null;
    target.danpinTv = null;
    target.tv_buy_type = null;
    target.couponDataTv = null;
    target.imagechang = null;
    target.detily = null;
    target.dianpuimg = null;
    target.miaoshu1 = null;
    target.miaoshu2 = null;
    target.maijia1 = null;
    target.maijia2 = null;
    target.wuliu1 = null;
    target.wuliu2 = null;
    target.shouye = null;
    target.shoucang = null;
    target.shoucang_icon = null;
    target.paomadeng = null;
    target.paoma = null;
    target.yugu_income = null;
    target.icon_tmail = null;
    target.dianpu_linear = null;
    target.shengji = null;
    target.left_shengji = null;
    target.center_shengji = null;
    target.left_fenxiang = null;
    target.qushengji = null;
  }
}
