package com.renbezo.base;

/**
 * Implemented by a screen that wants to know when a network request is set up: NetWork calls it
 * on the context it is given.
 */
public interface OnLoadingProgressListener {
    /** A request is about to start. */
    void onLoadingStartListener();
}
