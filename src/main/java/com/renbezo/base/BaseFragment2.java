/*
 * Template for the fragments that find their own views: onCreateView inflates the layout into
 * rootView and runs the hooks, and findViewById searches rootView. Unlike BaseFragment, it keeps
 * no context and has no click or visibility callback.
 */
package com.renbezo.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base of the fragments that look all their views up themselves (no binder). onCreateView
 * inflates the layout getContentView names, then runs findViews, processLogic and addListener.
 */
public abstract class BaseFragment2 extends Fragment {
    /** The inflated layout. */
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        findViews();
        processLogic();
        addListener();
        return rootView;
    }

    /** The layout resource of the fragment. */
    public abstract int getContentView();

    /** Looks up the views of the layout with findViewById. */
    public abstract void findViews();

    /** Fills the views and starts the first requests. */
    public abstract void processLogic();

    /** Sets the listeners of the views. */
    public abstract void addListener();

    /** Finds the view with the given id in the fragment's layout. */
    protected View findViewById(int id) {
        // rootView is null until onCreateView inflates it, so this may be called only from
        // findViews on; called earlier, it throws a NullPointerException.
        return rootView.findViewById(id);
    }
}
