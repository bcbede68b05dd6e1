/*
 * Template for the fragments built on Mosby's MvpFragment. onCreateView only inflates the layout
 * and binds it, and onViewCreated runs the hooks once the presenter is ready. The views stay bound
 * from onCreateView until onDestroyView.
 */
package com.renbezo.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpFragment;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * Base of the fragments with a presenter. onCreateView inflates the layout getContentView names
 * and runs the fragment's ButterKnife binder. The presenter exists once onViewCreated has run,
 * so addListener (wire the views, make the adapters) and processLogic (fill the views, start the
 * requests) run after it, in that order.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends MvpPresenter<V>> extends MvpFragment<V, P> {
    /** The hosting activity, set when the fragment is attached. */
    protected Context mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * No hook runs here because the presenter is not ready yet; the views are already bound, so
     * the hooks can use them later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentView(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super must run first, because the presenter is attached there and addListener and
        // processLogic may reach it.
        super.onViewCreated(view, savedInstanceState);
        addListener();
        processLogic();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super clears the fields that point into the destroyed view; the next
        // onCreateView binds them again.
        ButterKnife.unbind(this);
    }

    /** The layout resource of the fragment. */
    public abstract int getContentView();

    /** Sets the listeners of the views and makes the adapters. */
    public abstract void addListener();

    /** Fills the views and starts the first requests. */
    public abstract void processLogic();
}
