/*
 * Turns rx's Observer callbacks into two abstract hooks. onCompleted goes straight to completed(),
 * while onError first logs the throwable at warning level and then calls error(). onNext is not
 * defined here, so each subclass must supply it. The context field is the only shared state, and
 * it is read only while logging.
 */
package com.renbezo.base;

import android.content.Context;
import android.util.Log;

import rx.Observer;

/**
 * Observer for the network requests of DataUtils. The reply arrives in onNext; a failure goes
 * to error(Throwable) and the normal end of the request to completed(), so a screen handles both
 * on the main thread without the rx callback names. Screens keep one in a field and subscribe it
 * again for each refresh or page, so it is an Observer: rx wraps it in a new subscriber each time.
 */
public abstract class ObserverProgress<T> implements Observer<T> {
    /** The screen that started the request; its name tags the log of a failed request. */
    private Context context;

    /**
     * Sets the screen the request belongs to. Callers set it before each subscription.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public void onCompleted() {
        completed();
    }

    @Override
    public void onError(Throwable e) {
        // The tag falls back to the fixed class name when setContext was never called, so logging
        // never dereferences a null context.
        Log.w(context != null ? context.getClass().getSimpleName() : "ObserverProgress",
                "request failed", e);
        error(e);
    }

    /** The request failed: no connection, an HTTP error or a reply that could not be read. */
    protected abstract void error(Throwable e);

    /** The request ended normally, after its onNext. */
    protected abstract void completed();
}
