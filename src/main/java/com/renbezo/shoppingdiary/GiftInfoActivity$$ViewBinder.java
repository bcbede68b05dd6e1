package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

/**
 * Binds GiftInfoActivity's seven view fields and its three click targets to onClick.
 */
public class GiftInfoActivity$$ViewBinder<T extends GiftInfoActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base class binds its own views first. The fields below are then set on the same
        // target.
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is missing, so activity_giftinfo must contain all ten
        // ids used here.
        view = finder.findRequiredView(source, R.id.giftinfo_goods_num, "field 'mNum'");
        target.mNum = finder.castView(view, R.id.giftinfo_goods_num, "field 'mNum'");
        view = finder.findRequiredView(source, R.id.gf_ren, "field 'mName'");
        target.mName = finder.castView(view, R.id.gf_ren, "field 'mName'");
        view = finder.findRequiredView(source, R.id.giftinfo_goods_name, "field 'mtitle'");
        target.mtitle = finder.castView(view, R.id.giftinfo_goods_name, "field 'mtitle'");
        view = finder.findRequiredView(source, R.id.gf_dizhi, "field 'mAddress'");
        target.mAddress = finder.castView(view, R.id.gf_dizhi, "field 'mAddress'");
        view = finder.findRequiredView(source, R.id.gf_phone, "field 'mPhone'");
        target.mPhone = finder.castView(view, R.id.gf_phone, "field 'mPhone'");
        view = finder.findRequiredView(source, R.id.giftinfo_goods_img, "field 'giftinfo_goods_img'");
        target.giftinfo_goods_img = finder.castView(view, R.id.giftinfo_goods_img, "field 'giftinfo_goods_img'");
        view = finder.findRequiredView(source, R.id.rl_loading, "field 'rl_loading'");
        target.rl_loading = finder.castView(view, R.id.rl_loading, "field 'rl_loading'");
        // The back, exchange and edit ids get handlers only, with no fields. That is why unbind
        // does not clear them.
        view = finder.findRequiredView(source, R.id.btn_header_left, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.gift_duihuan_btn, "method 'onClick'");
        // The debouncing listener drops extra clicks until the next frame, so a fast double tap
        // sends one getGift call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.gf_edit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields releases the views. Any later callback that touches them would fail
        // with a null pointer.
        super.unbind(target);
        target.mNum = null;
        target.mName = null;
        target.mtitle = null;
        target.mAddress = null;
        target.mPhone = null;
        target.giftinfo_goods_img = null;
        target.rl_loading = null;
    }
}
