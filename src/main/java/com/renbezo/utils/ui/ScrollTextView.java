/*
 * Keeps its own copy of the texts and an index, and setList shows the first text. The next
 * runnable advances the index with wrap-around, shows that text with a short fade-in and posts
 * itself again, so one posted runnable drives the whole loop. Detaching cancels it, and scrolling
 * makes attaching start it again.
 */
package com.renbezo.utils.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A one-line ticker: shows the texts of its list one after another, each for INTERVAL ms. */
public class ScrollTextView extends TextView {

    /** How long each text stays, in milliseconds. */
    public static final long INTERVAL = 3000L;

    private final List<String> list = new ArrayList<>();
    private int index;
    private boolean scrolling;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (list.isEmpty()) {
                return;
            }
            // With three texts the index runs 0, 1, 2, 0 and so on.
            index = (index + 1) % list.size();
            show();
            postDelayed(this, INTERVAL);
        }
    };

    public ScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
    }

    /** Replaces the texts and shows the first. */
    public void setList(List<String> texts) {
        list.clear();
        if (texts != null) {
            list.addAll(texts);
        }
        index = 0;
        show();
    }

    /** Starts (or restarts) moving through the texts. */
    public void startScroll() {
        // Removing first keeps a repeated call from running two loops at once.
        removeCallbacks(next);
        scrolling = true;
        // The size is checked at this moment, so call startScroll after setList; a single text
        // never moves.
        if (list.size() > 1) {
            postDelayed(next, INTERVAL);
        }
    }

    private void show() {
        setText(list.isEmpty() ? "" : list.get(index));
        // Every shown text, the first one from setList included, fades in over 300 ms.
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        fade.setDuration(300);
        startAnimation(fade);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (scrolling) {
            startScroll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
