/*
 * Binds the tutorial list screen after the base binder. The XRecyclerView and the title text are
 * required views cast into xrv and tv_jifen_title. The back button gets a debouncing listener that
 * calls back. unbind clears the two fields after the base unbind.
 */
package com.renbezo.shoppingdiary;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.renbezo.base.BaseMvpActivity$$ViewBinder;

public class CourseActivity$$ViewBinder<T extends CourseActivity> extends BaseMvpActivity$$ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.xrv, "field 'xrv'");
        target.xrv = finder.castView(view, R.id.xrv, "field 'xrv'");
        view = finder.findRequiredView(source, R.id.tv_jifen_title, "field 'tv_jifen_title'");
        target.tv_jifen_title = finder.castView(view, R.id.tv_jifen_title, "field 'tv_jifen_title'");
        view = finder.findRequiredView(source, R.id.iv_back, "method 'back'");
        // A second tap that lands before the first has been handled is ignored, so back calls
        // finish only once per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.back(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);

        target.xrv = null;
        target.tv_jifen_title = null;
    }
}
