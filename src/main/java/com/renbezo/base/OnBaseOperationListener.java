/*
 * Single-method callback with varargs, so the caller and the receiver must agree on the count and
 * order of the values.
 */
package com.renbezo.base;

/**
 * Callback for a pick in a dialog. The arguments are whatever the dialog reports, e.g. the
 * picked position and whether the list was the province list.
 */
public interface OnBaseOperationListener {
    void onBaseOperationListener(Object... args);
}
