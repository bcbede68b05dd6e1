/*
 * Template for the screens built on Mosby's MvpActivity. onCreate sets the layout, shows a title
 * that was set too early, finds the optional loading bar and runs the hooks. Each title bar,
 * status bar and window helper looks its view up, or changes the window, when it is called, and
 * does nothing where the view or feature is absent. shownTitle is the one piece of state the
 * helpers share with onCreate.
 */
package com.renbezo.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.hannesdorfmann.mosby.mvp.MvpActivity;
import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.renbezo.shoppingdiary.R;

/**
 * Base of the screens with a presenter. The presenter exists once super.onCreate has run; then
 * onCreate runs loadViewLayout (set the layout), the screen's ButterKnife binder, addListener
 * (wire the views, make the adapters) and processLogic (fill the views, start the requests).
 *
 * The title bar helpers look their view up in the screen's layout when called: header_title_tv
 * (TextView), btn_header_left and btn_header_right (Button). A helper does nothing when the
 * layout has no such view.
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>> extends MvpActivity<V, P> {
    /**
     * The page loading bar (id loading_progress_bar) of the web screens, null in layouts without
     * one. LoadingWebChromeClient drives it.
     */
    protected ProgressBar loading_progress_bar;
    /** The last title given to setShownTitle; kept so a title set before the layout shows too. */
    private String shownTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadViewLayout();
        // A title set before loadViewLayout found no header_title_tv and was only stored. For
        // example, setShownTitle("Orders") called before setContentView stores "Orders", and this
        // call shows it now that the header exists.
        if (shownTitle != null) {
            setShownTitle(shownTitle);
        }
        ButterKnife.bind(this);
        // The bar is looked up after the layout and before the hooks, so addListener and
        // processLogic can hand it to a LoadingWebChromeClient; it stays null where the layout has
        // none.
        loading_progress_bar = (ProgressBar) findViewById(R.id.loading_progress_bar);
        // addListener runs before processLogic here, so the adapters exist before the first
        // request fills them.
        addListener();
        processLogic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the views are unbound here; the presenter's request is cancelled by its destory,
        // not by this class.
        ButterKnife.unbind(this);
    }

    /** Sets the layout, with setContentView, and the window and title bar look. */
    protected abstract void loadViewLayout();

    /** Sets the listeners of the views and makes the adapters. */
    protected abstract void addListener();

    /** Fills the views and starts the first requests. */
    protected abstract void processLogic();

    /** Back button of the title bar: closes the screen. Screens bind it to btn_header_left. */
    public void left_finish(View v) {
        finish();
    }

    /** Shows title in the title bar (header_title_tv). */
    protected void setShownTitle(String title) {
        // The title is stored even when the view is missing, which is what lets onCreate show it
        // later.
        shownTitle = title;
        TextView titleView = (TextView) findViewById(R.id.header_title_tv);
        if (titleView != null) {
            titleView.setText(title);
            // The title view is made visible whatever its visibility in the layout, so a header
            // that starts hidden shows once a title is set.
            titleView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows or hides the back button of the title bar (btn_header_left). */
    protected void setBackIconVisibility(boolean visible) {
        View back = findViewById(R.id.btn_header_left);
        if (back != null) {
            back.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Sets the text of the right button of the title bar (btn_header_right). */
    protected void setRightText(String text) {
        TextView right = (TextView) findViewById(R.id.btn_header_right);
        if (right != null) {
            right.setText(text);
        }
    }

    /** Shows or hides the right button of the title bar (btn_header_right). */
    protected void setRightIconVisiblity(boolean visible) {
        View right = findViewById(R.id.btn_header_right);
        if (right != null) {
            right.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /** Enables or disables the right button of the title bar (btn_header_right). */
    protected void setRightEnable(boolean enable) {
        View right = findViewById(R.id.btn_header_right);
        if (right != null) {
            right.setEnabled(enable);
        }
    }

    /** Gives the title bar, the parent of header_title_tv, the colour resource colorRes. */
    protected void setHeaderColors(int colorRes) {
        View titleView = findViewById(R.id.header_title_tv);
        // getParent returns a ViewParent, which is not a View at the top of the hierarchy; the
        // check keeps the cast from failing.
        if (titleView != null && titleView.getParent() instanceof View) {
            ((View) titleView.getParent()).setBackgroundColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /** Gives the root view of the screen's layout the colour value color. */
    protected void setBaseBackgroundColor(int color) {
        // android.R.id.content is the frame that holds the layout set by setContentView, and its
        // first child is that layout's root; with no layout set, it has no child and nothing
        // changes. Unlike setHeaderColors, color here is a colour value, not a resource id.
        ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setBackgroundColor(color);
        }
    }

    /** Gives the status bar the app's main colour. */
    protected void setStatusBar() {
        setStatusBar(R.color.main_color);
    }

    /** Gives the status bar the colour resource colorRes. */
    protected void setStatusBar(int colorRes) {
        // This works only from Lollipop on. Clearing the translucent flag and setting the
        // bar-background flag are both needed for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, colorRes));
        }
    }

    /**
     * Gives the layout the whole window: true hides the action bar, if the theme has one, and
     * false shows it again.
     */
    protected void setAllowFullScreen(boolean allowFullScreen) {
        // getSupportActionBar returns null when the theme has no action bar, and then nothing
        // changes.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (allowFullScreen) {
                actionBar.hide();
            } else {
                actionBar.show();
            }
        }
    }

    /** Hides the status bar, so the layout fills the whole screen (the splash). */
    protected void setAllWindows() {
        // FLAG_FULLSCREEN serves as both the value and the mask, so only that flag is turned on
        // and the other window flags stay as they are.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
