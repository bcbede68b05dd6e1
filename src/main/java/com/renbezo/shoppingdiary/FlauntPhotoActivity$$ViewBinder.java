/*
 * Binds the flaunt-photo screen's views into the activity's fields once the base binder has run.
 * Each view is looked up as required by its resource id and cast to the field's type. Four views
 * (the header back text, the header right button, the delete icon and the commit button) get a
 * debouncing listener that forwards to the activity's single onClick, which branches on the view
 * id. unbind runs the base unbind and then nulls the same six fields that bind filled.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class FlauntPhotoActivity$$ViewBinder<T extends FlauntPhotoActivity> extends BaseMvpActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The base binder binds its own views first, so this class only handles the views declared
        // on the flaunt-photo activity.
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.header_title_tv, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.header_title_tv, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_header_left, "field 'tvHeaderLeft' and method 'onClick'");
        target.tvHeaderLeft = finder.castView(view, R.id.tv_header_left, "field 'tvHeaderLeft'");
        // ButterKnife's debouncing listener ignores a click that follows the previous one too
        // quickly, so a double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_header_right, "field 'btnHeaderRight' and method 'onClick'");
        target.btnHeaderRight = finder.castView(view, R.id.btn_header_right, "field 'btnHeaderRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.et_indentnum, "field 'etIndentnum'");
        target.etIndentnum = finder.castView(view, R.id.et_indentnum, "field 'etIndentnum'");
        view = finder.findRequiredView(source, R.id.et_taste, "field 'etTaste'");
        target.etTaste = finder.castView(view, R.id.et_taste, "field 'etTaste'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClick'");
        target.iv_delete = finder.castView(view, R.id.iv_delete, "field 'iv_delete'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The commit button is looked up only to attach its listener. No field stores it, which is
        // why unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.btn_commit, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the six stored fields are cleared; the listeners stay on the views themselves.
        super.unbind(target);
        target.tvTitle = null;
        target.tvHeaderLeft = null;
        target.btnHeaderRight = null;
        target.etIndentnum = null;
        target.etTaste = null;
        target.iv_delete = null;
    }
}
