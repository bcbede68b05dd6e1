/*
 * Presenter base shared by the screens: subclasses fill mvpView and subscription when they start a
 * request, and destory cancels that request. isRefresh starts at 0, so a request counts as
 * appending until a subclass sets it to 1.
 */
package com.renbezo.base;

import com.hannesdorfmann.mosby.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

import rx.Subscription;

/**
 * Presenter base of the screens. It keeps the view a presenter has fetched with getView(), the
 * last request it started, and whether that request refreshes (1) or appends to a list.
 */
public class BasePresenter<V extends MvpView> extends MvpBasePresenter<V> {
    /**
     * The view the callbacks report to. It stays null until the presenter sets it from
     * getView(), which the presenters do before each request.
     */
    protected V mvpView;
    /** The request in flight, cancelled by destory. */
    protected Subscription subscription;
    /** 1 when the running request refreshes the list, any other value when it appends a page. */
    protected int isRefresh;

    /**
     * Cancels the request in flight, if any. Screens call it when they are destroyed so no reply
     * reaches a closed screen.
     */
    public void destory() {
        // The null check covers a presenter that never started a request, and isUnsubscribed
        // covers a request already cancelled or finished.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
