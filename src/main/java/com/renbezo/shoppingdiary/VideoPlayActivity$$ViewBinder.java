/*
 * Binds VideoPlayActivity's video view, white title text and play image for ButterKnife. It sends
 * debounced clicks on the play image to play and clicks on the back arrow to back. Unlike the tree
 * binder, this one implements the ViewBinder interface directly instead of extending a parent
 * binder.
 */
package com.renbezo.shoppingdiary;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class VideoPlayActivity$$ViewBinder<T extends VideoPlayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view = finder.findRequiredView(source, R.id.vv_video, "field 'videoView'");
        target.videoView = finder.castView(view, R.id.vv_video, "field 'videoView'");
        view = finder.findRequiredView(source, R.id.tv_title_white, "field 'tv_title_white'");
        target.tv_title_white = finder.castView(view, R.id.tv_title_white, "field 'tv_title_white'");
        // One lookup serves two purposes: the play image is stored in iv_play and also gets the
        // click handler. That is why the description names both the field and the method.
        view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play' and method 'play'");
        target.iv_play = finder.castView(view, R.id.iv_play, "field 'iv_play'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.play(p0);
            }
        });
        // The back arrow gets only a click handler and no field, so unbind has nothing to clear
        // for it.
        view = finder.findRequiredView(source, R.id.iv_left_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back(p0);
            }
        });
    }

    /**
     * unbind clears only the three fields. The debounced listeners stay attached to their views.
     */
    @Override
    public void unbind(T target) {
        target.videoView = null;
        target.tv_title_white = null;
        target.iv_play = null;
    }
}
