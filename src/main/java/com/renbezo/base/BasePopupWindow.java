/*
 * Full-screen PopupWindow with a touch listener on the whole layout: lifting the finger outside
 * the panel's bounds dismisses it, and a touch inside does nothing here. Subclasses pass the
 * layout and the panel id and reach their views through the view field.
 */
package com.renbezo.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-window pop-up built from a layout. The view with the id contentId is the visible panel;
 * a touch outside it closes the pop-up.
 */
public class BasePopupWindow extends PopupWindow {
    /** The inflated layout; subclasses look their views up in it. */
    protected View view;

    public BasePopupWindow(Context context, int layoutId, final int contentId) {
        super(context);
        // The layout is inflated with no parent, so its root's size attributes do not apply; the
        // window size set below decides.
        view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                View panel = view.findViewById(contentId);
                int x = (int) event.getX();
                int y = (int) event.getY();
                // Only ACTION_UP counts. For example, a lift at y 40 above a panel whose top is
                // 200 dismisses the pop-up, and a lift at y 250 inside it does not.
                if (event.getAction() == MotionEvent.ACTION_UP && panel != null
                        && (y < panel.getTop() || y > panel.getBottom()
                        || x < panel.getLeft() || x > panel.getRight())) {
                    dismiss();
                }
                // Returning true consumes the down event as well, which is what lets the matching
                // up event arrive here.
                return true;
            }
        });
    }
}
