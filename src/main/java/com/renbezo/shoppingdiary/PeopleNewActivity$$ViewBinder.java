/*
 * Connects PeopleNewActivity's bound fields and its click handler to views in the inflated layout,
 * after the base activity binder has done its own binding. bind looks up each required view by id
 * and casts it into the matching field. For the header-left text view and the six RelativeLayout
 * rows, it also installs a DebouncingOnClickListener that forwards to target.data(v), where the
 * view id tells the rows apart. unbind clears the same eight fields that bind filled.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class PeopleNewActivity$$ViewBinder<T extends PeopleNewActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The superclass binds the base activity's own views first; every field set below belongs
        // to PeopleNewActivity.
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails when the id is absent from source, so each id below must exist in
        // the layout; the quoted text is the description used in that failure.
        view = finder.findRequiredView(source, R.id.header_title_tv, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.header_title_tv, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft' and method 'data'");
        target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
        // Every listener in this method calls the same target.data, passing the clicked view so
        // its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.data(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_wechat, "field 'rl_wechat' and method 'data'");
        target.rl_wechat = finder.castView(view, R.id.rl_wechat, "field 'rl_wechat'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.data(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_friend, "field 'rl_friend' and method 'data'");
        target.rl_friend = finder.castView(view, R.id.rl_friend, "field 'rl_friend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.data(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qq, "field 'rl_qq' and method 'data'");
        target.rl_qq = finder.castView(view, R.id.rl_qq, "field 'rl_qq'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.data(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_qq_zone, "field 'rl_qq_zone' and method 'data'");
        target.rl_qq_zone = finder.castView(view, R.id.rl_qq_zone, "field 'rl_qq_zone'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.data(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_sina, "field 'rl_sina' and method 'data'");
        target.rl_sina = finder.castView(view, R.id.rl_sina, "field 'rl_sina'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.data(v);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_save_pic, "field 'rl_save_pic' and method 'data'");
        target.rl_save_pic = finder.castView(view, R.id.rl_save_pic, "field 'rl_save_pic'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.data(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        // Nulls each field bound above; the click listeners set on the views are not removed here.
        target.tvTitle = null;
        target.tvHeaderLeft = null;
        target.rl_wechat = null;
        target.rl_friend = null;
        target.rl_qq = null;
        target.rl_qq_zone = null;
        target.rl_sina = null;
        target.rl_save_pic = null;
    }
}
