/*
 * Cycles through its child text views on a fixed timer. Each view enters by sliding up from one
 * view height below and leaves upward by its own height.
 */
package com.renbezo.view.ui.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

/**
 * A vertical text ticker: shows the views of its SimpleMF one after another, each for
 * FLIP_INTERVAL ms, the next one sliding in from below (startFlipping starts it).
 */
public class SimpleMarqueeView extends ViewFlipper {

    /** How long each line stays, in milliseconds. */
    public static final int FLIP_INTERVAL = 3000;

    private static final long ANIMATION_DURATION = 500L;

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    /** Replaces the lines with the factory's views. */
    public void setMarqueeFactory(SimpleMF<?> factory) {
        // The timer is stopped before the children are swapped, and flipping stays stopped until
        // startFlipping is called again.
        stopFlipping();
        removeAllViews();
        for (TextView view : factory.getMarqueeViews()) {
            addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Offsets are fractions of the view's own height: slide(1f, 0f) moves in from a full height
     * below, and slide(0f, -1f) moves out one height above, each over 500 ms.
     */
    private static Animation slide(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_DURATION);
        return animation;
    }
}
