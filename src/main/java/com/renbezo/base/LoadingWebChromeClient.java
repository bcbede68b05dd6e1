/*
 * Chrome client that reports load progress to an optional bar and otherwise leaves page handling
 * to WebChromeClient.
 */
package com.renbezo.base;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows a page's load progress on a bar: the bar is visible with the progress while the page
 * loads and hidden when it reaches 100.
 */
public class LoadingWebChromeClient extends WebChromeClient {
    private final ProgressBar progressBar;

    /** progressBar may be null, for a layout without a loading bar. */
    public LoadingWebChromeClient(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (progressBar == null) {
            return;
        }
        // At 100 the bar hides. Below 100, for example at 40, it shows with 40, so a new page that
        // starts below 100 brings the bar back.
        if (newProgress >= 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        }
    }
}
