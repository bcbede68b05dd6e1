/*
 * Wires AnswerActivity's views and click handlers through ButterKnife's finder. bind looks up each
 * required view in source and casts it into the matching target field. It then attaches debouncing
 * click listeners that forward to target.onClick, or to target.left_finish for the header's left
 * button. unbind clears the five view fields after the base class clears its own, so bind must run
 * before the activity touches those fields.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class AnswerActivity$$ViewBinder<T extends AnswerActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first, so fields declared on BaseMvpActivity are bound before this
        // class's own.
        super.bind(finder, target, source);

        View view;
        target.webView = (WebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.loading = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.buy_loading, "field 'loading'"), R.id.buy_loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.btn_buy_qianjin, "field 'btn_buy_qianjin' and method 'onClick'");
        target.btn_buy_qianjin = (Button) finder.castView(view, R.id.btn_buy_qianjin, "field 'btn_buy_qianjin'");
        // DebouncingOnClickListener ignores further debounced clicks until the current one has
        // been handled on the main thread, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_buy_houtui, "field 'btn_buy_houtui' and method 'onClick'");
        target.btn_buy_houtui = (Button) finder.castView(view, R.id.btn_buy_houtui, "field 'btn_buy_houtui'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rl_buttom_bar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_buttom_bar, "field 'rl_buttom_bar'"), R.id.rl_buttom_bar, "field 'rl_buttom_bar'");
        // btn_buy_shuaxin and taoBao_fanhui only get listeners; no field holds them, so unbind has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_buy_shuaxin, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.taoBao_fanhui, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_header_left, "method 'left_finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.left_finish(v);
            }
        });
    }

    @Override public void unbind(T target) {
        super.unbind(target);

        target.webView = null;
        target.loading = null;
        target.btn_buy_qianjin = null;
        target.btn_buy_houtui = null;
        target.rl_buttom_bar = null;
    }
}
