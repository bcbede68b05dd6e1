/*
 * Shows a white popup list of text rows under an anchor view and reports which row was tapped. The
 * chained setters only store options, either in fields or on the PopupWindow. showAsDropDown reads
 * them, rebuilds the rows from the items, dims the activity window and shows the popup. Every
 * close, whether by a row tap or a touch outside, runs the dismiss listener set in the
 * constructor, which restores full window opacity.
 */
package com.renbezo.view.ui.TopWindows;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renbezo.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down menu of text entries (the sort menus of the goods lists), set up by chained calls
 * and shown under a view. A tap on an entry closes the menu and reports the entry's position.
 */
public class TopRightMenu {

    /** Told the position of the tapped entry. */
    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position);
    }

    /**
     * Window alpha while the menu is open; the dismiss listener puts it back to 1.
     */
    private static final float DIM_ALPHA = 0.7f;

    private final Activity activity;
    private final PopupWindow popup;
    private final List<MenuItem> items = new ArrayList<>();
    private OnMenuItemClickListener listener;
    private boolean dimBackground = true;
    /**
     * Animation applies only when this is true and a nonzero style was stored; otherwise 0 goes to
     * the popup, which then shows without animation.
     */
    private boolean needAnimationStyle = true;
    private int animationStyle;

    public TopRightMenu(Activity activity) {
        this.activity = activity;
        popup = new PopupWindow(activity);
        popup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable, together with the background set next, let a touch
        // outside or the back key close the popup and so run the listener below.
        popup.setFocusable(true);
        popup.setOutsideTouchable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimBackground) {
                    setWindowAlpha(1f);
                }
            }
        });
    }

    public TopRightMenu setHeight(int height) {
        popup.setHeight(height);
        return this;
    }

    public TopRightMenu setWidth(int width) {
        popup.setWidth(width);
        return this;
    }

    /** Whether entries show an icon; MenuItem has none, so this changes nothing. */
    public TopRightMenu showIcon(boolean show) {
        return this;
    }

    /** Whether the screen behind dims while the menu is open. */
    public TopRightMenu dimBackground(boolean dim) {
        this.dimBackground = dim;
        return this;
    }

    /** Whether the menu opens and closes with setAnimationStyle's animation. */
    public TopRightMenu needAnimationStyle(boolean need) {
        this.needAnimationStyle = need;
        return this;
    }

    public TopRightMenu setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    /**
     * Appends rather than replaces, and the index reported to the listener is the position in this
     * combined list; duplicate entries become separate rows.
     */
    public TopRightMenu addMenuList(List<MenuItem> list) {
        items.addAll(list);
        return this;
    }

    public TopRightMenu setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the menu below anchor, moved by xoff and yoff pixels. */
    public TopRightMenu showAsDropDown(View anchor, int xoff, int yoff) {
        // Content is rebuilt on every show, so items added after an earlier show appear, and each
        // row's click captures its current index.
        popup.setContentView(buildContent());
        popup.setAnimationStyle(needAnimationStyle && animationStyle != 0 ? animationStyle : 0);
        if (dimBackground) {
            setWindowAlpha(DIM_ALPHA);
        }
        popup.showAsDropDown(anchor, xoff, yoff);
        return this;
    }

    private View buildContent() {
        LinearLayout list = new LinearLayout(activity);
        list.setOrientation(LinearLayout.VERTICAL);
        int height = DisplayUtil.dip2px(activity, 44);
        int padding = DisplayUtil.dip2px(activity, 16);
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TextView entry = new TextView(activity);
            entry.setText(items.get(i).getText());
            entry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            entry.setTextColor(Color.parseColor("#333333"));
            entry.setGravity(Gravity.CENTER_VERTICAL);
            entry.setPadding(padding, 0, padding, 0);
            entry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closes the menu, which also runs the alpha reset, before the position is
                    // reported; with no listener set, the tap only closes it.
                    popup.dismiss();
                    if (listener != null) {
                        listener.onMenuItemClick(position);
                    }
                }
            });
            list.addView(entry, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        return list;
    }

    /**
     * The alpha applies to the whole activity window, so 0.7 fades everything behind the popup and
     * 1 restores it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
