/*
 * Template for the screens without a presenter. onCreate drives the abstract hooks, and the
 * subscription field holds the one request a screen cancels on destroy. The status bar helpers
 * recolour the bar, or make it translucent, on the systems that support this.
 */
package com.renbezo.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.renbezo.shoppingdiary.R;

import rx.Subscription;

/**
 * Base of the screens without a presenter. onCreate runs the hooks in this order:
 * loadViewLayout (set the layout), the screen's ButterKnife binder, findViews (look up the
 * other views), addListener (wire the clicks) and processLogic (fill them, start requests), so a
 * listener processLogic sets for one case (TiShiActicity's right button) replaces the default one.
 * The screen is the click listener of the views it registers with "this".
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /** The request in flight; it is cancelled when the screen is destroyed. */
    protected Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        // Binding comes after loadViewLayout because the views it looks up exist only once the
        // layout is set; findViews and the later hooks can then use the bound fields.
        ButterKnife.bind(this);
        findViews();
        addListener();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers screens that never started a request; unsubscribing keeps a late
        // reply from reaching a screen that is gone.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Unbinding comes after the request is cancelled and clears the bound view fields of the
        // destroyed screen.
        ButterKnife.unbind(this);
    }

    /** Sets the layout, with setContentView, and the window look. */
    protected abstract void loadViewLayout();

    /** Looks up the views the layout holds. */
    protected abstract void findViews();

    /** Fills the views and starts the first requests. */
    protected abstract void processLogic();

    /** Sets the listeners of the views. */
    protected abstract void addListener();

    /**
     * Returns the view as a plain View, so the result can go straight into an overloaded call
     * such as PopupWindow.showAtLocation(View, ...).
     */
    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    /** Clicks of the views registered with this screen; screens that register any override it. */
    @Override
    public void onClick(View v) {
    }

    /** Gives the status bar the app's main colour. */
    protected void setStatusBar() {
        setStatusBar(R.color.main_color);
    }

    /** Gives the status bar the colour resource colorRes. */
    protected void setStatusBar(int colorRes) {
        // Status bar colour exists from Lollipop on; on older systems the bar keeps its default
        // look and this method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // With the translucent flag set, the layout is drawn under a see-through bar and the
            // colour would not show. setStatusBarColor takes effect only with
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** Makes the status bar translucent, so the layout shows through it. */
    protected void setTranslucentBar() {
        // Translucency exists from KitKat on. The flag is only added here, so a later
        // setStatusBar, which clears it, undoes this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
