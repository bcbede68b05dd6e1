package com.renbezo.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** The list of the home category page (A5Fragment); a plain ListView there. */
public class XListView extends ListView {

    public XListView(Context context) {
        super(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
