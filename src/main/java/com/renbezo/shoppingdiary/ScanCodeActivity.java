/*
 * Shows the result of a scan, marked deprecated. The "scanResult" Intent extra is opened in a
 * WebView only when it parses as an http or https address. findViews looks up the views by hand,
 * and addListener and processLogic rely on those fields. The screen finishes in onStop, so it
 * never stays in the back stack.
 */
package com.renbezo.shoppingdiary;

import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.base.BaseActivity;

@Deprecated
public class ScanCodeActivity extends BaseActivity {

    private Button backBtn;
    private WebView wvScan;
    private TextView titleTv;
    private String url;
    private RelativeLayout scanLoading;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.activity_scan_code);
    }

    @Override
    protected void findViews() {
        wvScan = (WebView) findViewById(R.id.wv_scan);
        titleTv = (TextView) findViewById(R.id.header_title_tv);
        backBtn = (Button) findViewById(R.id.btn_header_left);
        scanLoading = (RelativeLayout) findViewById(R.id.ll_loading);
        // The loading overlay in the shared layout is hidden for good; this screen has no progress
        // display.
        scanLoading.setVisibility(View.GONE);
        backBtn.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.VISIBLE);
    }

    @Override
    protected void addListener() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void processLogic() {
        url = getIntent().getStringExtra("scanResult");
        titleTv.setText("扫描结果");
        wvScan.getSettings().setJavaScriptEnabled(true);
        wvScan.getSettings().setDomStorageEnabled(true);
        wvScan.getSettings().setDefaultTextEncodingName("utf-8");
        // Any other value leaves the page blank under the title.
        if (isWebUrl(url)) {
            wvScan.loadUrl(url);
        }
    }

    /**
     * A null value gives false. Otherwise the trimmed text is parsed and its scheme compared
     * case-insensitively, so an "HTTPS" scheme passes, while text with no scheme gets a null
     * scheme and fails.
     */
    private static boolean isWebUrl(String value) {
        if (value == null) {
            return false;
        }
        String scheme = Uri.parse(value.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop closes the screen whenever it leaves the foreground, and the next scan
        // opens a fresh instance.
        finish();
    }
}
