/*
 * Butter Knife binder for MyDetaileActivity. bind looks up four views and stores them in the
 * target's magicIndicator, mViewPager, tv_price and tv_num fields. It then attaches debouncing
 * click listeners: iv_back calls end and tv_right calls goShop. unbind nulls the four fields but
 * leaves the listeners on the views. A missing id makes findRequiredView throw.
 */
package com.renbezo.shoppingdiary;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyDetaileActivity$$ViewBinder<T extends MyDetaileActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.magic_indicator, "field 'magicIndicator'");
    target.magicIndicator = finder.castView(view, R.id.magic_indicator, "field 'magicIndicator'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.viewPager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    // DebouncingOnClickListener drops further clicks that arrive before the current click has been
    // handled, so a double tap calls end once.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'end'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.end(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "method 'goShop'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.goShop(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.magicIndicator = null;
    target.mViewPager = null;
    target.tv_price = null;
    target.tv_num = null;
  }
}
