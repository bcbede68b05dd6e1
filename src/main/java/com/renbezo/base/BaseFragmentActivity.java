/*
 * Template for the screens built on FragmentActivity that host fragments. onCreate runs the hooks,
 * onDestroy unbinds the views, and setStatusBar recolours the status bar. The class holds no
 * request and does no click handling, so subclasses cancel their own requests.
 */
package com.renbezo.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

/**
 * Base of the screens that host fragments (pagers of lists). onCreate runs loadViewLayout, the
 * screen's ButterKnife binder, findViews, processLogic and addListener, in that order.
 */
public abstract class BaseFragmentActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        // Binding waits for loadViewLayout, since the views exist only once the layout is set.
        ButterKnife.bind(this);
        findViews();
        // processLogic, which adds the fragments, runs before addListener, so the listeners can
        // refer to fragments that are already added.
        processLogic();
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    /** Sets the layout, with setContentView, and the window look. */
    protected abstract void loadViewLayout();

    /** Looks up the views the layout holds. */
    protected abstract void findViews();

    /** Fills the views and adds the fragments. */
    protected abstract void processLogic();

    /** Sets the listeners of the views. */
    protected abstract void addListener();

    /** Gives the status bar the colour resource colorRes. */
    protected void setStatusBar(int colorRes) {
        // This works only from Lollipop on. The translucent flag is cleared and the bar-background
        // flag is set so that the colour shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }
}
