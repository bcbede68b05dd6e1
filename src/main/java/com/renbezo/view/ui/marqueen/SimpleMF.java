/*
 * Keeps its own copy of a list of items and turns each item into a single-line, end-ellipsized
 * text view for the marquee.
 */
package com.renbezo.view.ui.marqueen;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Makes the one-line text views of a SimpleMarqueeView, one per item of the data. */
public class SimpleMF<E> {

    private final Context context;
    private final List<E> data = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    /**
     * The items are copied, so later changes to the caller's list have no effect; null simply
     * leaves the data empty.
     */
    public void setData(List<E> data) {
        this.data.clear();
        if (data != null) {
            this.data.addAll(data);
        }
    }

    /** A new text view for every item, showing the item's text. */
    public List<TextView> getMarqueeViews() {
        // Views are built fresh on each call, so each marquee gets its own instances;
        // String.valueOf turns a null item into the text "null".
        List<TextView> views = new ArrayList<>();
        for (E item : data) {
            TextView tv = new TextView(context);
            tv.setText(String.valueOf(item));
            tv.setSingleLine(true);
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setTextColor(Color.parseColor("#333333"));
            views.add(tv);
        }
        return views;
    }
}
