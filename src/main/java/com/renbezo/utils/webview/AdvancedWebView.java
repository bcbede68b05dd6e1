/*
 * A WebView subclass whose only member is the layout constructor, which passes both arguments
 * straight to WebView.
 */
package com.renbezo.utils.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The web view of the shopping pages. Its screens set their own clients and settings, so it
 * adds nothing to WebView but a place in the layouts.
 */
public class AdvancedWebView extends WebView {

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
