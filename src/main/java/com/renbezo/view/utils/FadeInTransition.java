/*
 * Bundles a bounds change and a fade-in into one 300 ms set that runs both at once.
 */
package com.renbezo.view.utils;

import android.transition.ChangeBounds;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;

/** The search bar coming back: it grows to its place while its content fades in. */
public class FadeInTransition extends TransitionSet {

    private static final long DURATION = 300L;

    /** A new fade-in transition for TransitionManager.beginDelayedTransition. */
    public static Transition createTransition() {
        return new FadeInTransition();
    }

    private FadeInTransition() {
        // ORDERING_TOGETHER lets the size change and the fade overlap instead of one following the
        // other.
        setOrdering(ORDERING_TOGETHER);
        setDuration(DURATION);
        addTransition(new ChangeBounds());
        addTransition(new Fade(Fade.IN));
    }
}
