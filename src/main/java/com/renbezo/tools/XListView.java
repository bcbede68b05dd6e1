/*
 * Adds nothing to ListView. Only the two-argument constructor exists, so it can be inflated from
 * XML but not created in code from a Context alone.
 */
package com.renbezo.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the home category page (A5Fragment); a plain ListView there. */
public class XListView extends ListView {

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
