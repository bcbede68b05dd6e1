/*
 * Binds the views of a goods-detail screen onto the fields of the target activity and routes a set
 * of clickable views to that activity's single onClick method. bind must run before the activity
 * reads any of these fields. In bind, each view id is looked up in the source and cast to its
 * field's declared type. Some ids get both a field and a click listener; some get only a listener.
 * unbind clears the same fields that bind filled.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.example.xrecyclerview.XRecyclerView;
import com.renbezo.view.Banner;

/**
 * T is bounded by the activity class, so the same binder also serves subclasses of that activity.
 */
public class JingXuanGoodsDetailActivity$$ViewBinder<T extends JingXuanGoodsDetailActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it is cast
        // and, where relevant, given a listener.
        View view;
        // findRequiredView fails with an error that includes this description string if the layout
        // has no view with this id, so a missing id stops binding here instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.vp_banner, "field 'banner'");
        // castView converts the found view to the field's declared type, here Banner; a view of
        // another type makes binding fail with the same description.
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
        // The description names both the field and the method because this view is stored and also
        // wired for clicks, so a lookup error reports both uses.
        view = finder.findRequiredView(source, R.id.rl_find, "field 'rl_find' and method 'onClick'");
        target.rl_find = finder.castView(view, R.id.rl_find, "field 'rl_find'");
        // The debouncing listener drops rapid repeat clicks before they reach doClick, so a fast
        // double tap does not run onClick twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // Every listener forwards to the same target.onClick, so that method must
                        // tell these views apart by id.
                        target.onClick(p0);
                    }
                });
        // This works like rl_find: the view is stored in a field and its clicks go to onClick.
        view = finder.findRequiredView(source, R.id.rl_yongjin, "field 'rl_yongjin' and method 'onClick'");
        target.rl_yongjin = finder.castView(view, R.id.rl_yongjin, "field 'rl_yongjin'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_price_buy, "field 'tv_price_buy'");
        target.tv_price_buy = finder.castView(view, R.id.tv_price_buy, "field 'tv_price_buy'");
        view = finder.findRequiredView(source, R.id.quan_youhui, "field 'quan_youhui'");
        target.quan_youhui = finder.castView(view, R.id.quan_youhui, "field 'quan_youhui'");
        view = finder.findRequiredView(source, R.id.quan_zhi, "field 'quan_zhi'");
        target.quan_zhi = finder.castView(view, R.id.quan_zhi, "field 'quan_zhi'");
        view = finder.findRequiredView(source, R.id.dianpu, "field 'dianpu'");
        target.dianpu = finder.castView(view, R.id.dianpu, "field 'dianpu'");
        view = finder.findRequiredView(source, R.id.genxin_lv, "field 'mListView'");
        target.mListView = finder.castView(view, R.id.genxin_lv, "field 'mListView'");
        view = finder.findRequiredView(source, R.id.youhui, "field 'youhui'");
        target.youhui = finder.castView(view, R.id.youhui, "field 'youhui'");
        // fenxiang is the last view that is both stored and wired; the ids after it only get
        // listeners.
        view = finder.findRequiredView(source, R.id.fenxiang, "field 'fenxiang' and method 'onClick'");
        target.fenxiang = finder.castView(view, R.id.fenxiang, "field 'fenxiang'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // btn_back gets no field, only a listener, so unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // rl_buy, rl_expand and btn_share below are wired the same way, with a listener and no
        // field.
        view = finder.findRequiredView(source, R.id.rl_buy, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_expand, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.btn_share, "method 'onClick'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * unbind nulls exactly the fields assigned in bind, so the activity no longer holds those
     * views; the listeners stay set on the views themselves.
     */
    @Override
    public void unbind(T target) {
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
        target.quan_youhui = null;
        target.quan_zhi = null;
        target.dianpu = null;
        target.mListView = null;
        target.youhui = null;
        target.fenxiang = null;
    }
}
