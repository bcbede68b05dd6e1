/*
 * Template for the fragments without a presenter, shown in pagers. onAttach keeps the contexts,
 * and onCreateView inflates the layout and runs the hooks. The creation path and
 * setUserVisibleHint both feed onVisibleToUserChanged, which subclasses override to react when the
 * fragment is shown. findViewById searches the root view, so the hooks may look views up only from
 * findViews on.
 */
package com.renbezo.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Base of the fragments without a presenter. onCreateView inflates the layout getContentView
 * names, runs the fragment's ButterKnife binder, then findViews, processLogic and addListener.
 * The fragment is the click listener of the views it registers with "this".
 */
public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    /** The hosting activity, set when the fragment is attached. */
    protected Context mContext;
    /** The application context, for adapters that may outlive the screen. */
    protected Context app;
    /** The inflated layout. */
    private View rootView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        // The application context lets adapters hold a context that does not keep the activity
        // alive after it closes.
        app = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getContentView(), container, false);
        // The binder looks views up inside rootView, since a fragment has no content view of its
        // own.
        ButterKnife.bind(this, rootView);
        findViews();
        // Here processLogic runs before addListener, the reverse of BaseActivity: if both set a
        // listener on one view, the one from addListener wins.
        processLogic();
        addListener();
        // A pager may set the hint before the view exists, and that call is not reported, so the
        // current state is reported here once, with invokeForInit true.
        onVisibleToUserChanged(getUserVisibleHint(), true);
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before onCreateView, rootView is null and the hooks have not run, so the change is not
        // passed on; the call at the end of onCreateView catches up.
        if (rootView != null) {
            onVisibleToUserChanged(isVisibleToUser, false);
        }
    }

    /**
     * Called when the fragment becomes visible or hidden to the user in a pager; invokeForInit is
     * true for the call made once the view has been created.
     */
    public void onVisibleToUserChanged(boolean isVisibleToUser, boolean invokeForInit) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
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
        return rootView.findViewById(id);
    }

    /** Clicks of the views registered with this fragment; fragments that register any override it. */
    @Override
    public void onClick(View v) {
    }
}
