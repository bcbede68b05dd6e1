/*
 * Every callback of the listener interface has an empty body here, so a subclass passed to
 * FadeOutTransition.withAction only needs to define onTransitionEnd to act when the fade ends.
 */
package com.renbezo.view.utils;

import android.transition.Transition;

/** A TransitionListener that does nothing; subclasses override the moments they need. */
public class SimpleTransitionListener implements Transition.TransitionListener {

    @Override
    public void onTransitionStart(Transition transition) {
    }

    @Override
    public void onTransitionEnd(Transition transition) {
    }

    @Override
    public void onTransitionCancel(Transition transition) {
    }

    @Override
    public void onTransitionPause(Transition transition) {
    }

    @Override
    public void onTransitionResume(Transition transition) {
    }
}
