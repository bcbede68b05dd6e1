/*
 * Routes each decoded scan by its URI scheme and host, then always finishes, so the scanner closes
 * after one result.
 */
package com.renbezo.shoppingdiary;

import android.content.Intent;
import android.net.Uri;

import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.OkHttpManger;
import com.tordator.zxinglib.CaptureActivity;

/**
 * The scanner opened from the home tab. A scanned web address is passed on as "scanResult": an
 * address on the app's own service (OkHttpManger.BASE_URL's host) is a goods lookup shown by
 * ScanResultActivity, any other one is shown as a page by ScanCodeActivity. Other text is only
 * shown in a toast.
 */
public class MipcaActivityCapture extends CaptureActivity {

    @Override
    protected void onDecoded(String text) {
        // Trimmed first, so a scan with whitespace around it still parses; the same trimmed text
        // is passed on.
        Uri uri = Uri.parse(text.trim());
        String scheme = uri.getScheme();
        if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            // Only the host is compared, ignoring case: any path or port on that host goes to
            // ScanResultActivity, while a subdomain does not, and a null host counts as no match.
            String serviceHost = Uri.parse(OkHttpManger.BASE_URL).getHost();
            Intent intent = new Intent(this, serviceHost.equalsIgnoreCase(uri.getHost())
                    ? ScanResultActivity.class : ScanCodeActivity.class);
            intent.putExtra("scanResult", text.trim());
            startActivity(intent);
        } else {
            // The toast shows the untrimmed text.
            DisplayUtil.showLongToast(this, "扫描到的数据为：" + text);
        }
        finish();
    }
}
