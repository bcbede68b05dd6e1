/*
 * Pairs a fade-out with a bounds change in one 300 ms set, with the caller's listener attached so
 * that work can wait for the end.
 */
package com.renbezo.view.utils;

import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;

/** The search bar leaving: it shrinks while its content fades out; then listener runs. */
public class FadeOutTransition extends TransitionSet {

    private static final long DURATION = 300L;

    /** A new fade-out transition that tells listener when it ends. */
    public static Transition withAction(Transition.TransitionListener listener) {
        FadeOutTransition transition = new FadeOutTransition();
        // The listener receives every callback of the set; a SimpleTransitionListener subclass
        // lets the caller react to the end alone.
        transition.addListener(listener);
        return transition;
    }

    private FadeOutTransition() {
        setOrdering(ORDERING_TOGETHER);
        setDuration(DURATION);
        addTransition(new Fade(Fade.OUT));
        addTransition(new ChangeBounds());
    }
}
