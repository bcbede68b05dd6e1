/*
 * A Dialog whose content is fixed at construction; callers only show and dismiss it.
 */
package com.renbezo.utils;

import android.app.Dialog;
import android.content.Context;

import com.renbezo.shoppingdiary.R;

/**
 * The loading dialog of the screens: a spinner with "加载中...", shown while a request runs.
 * The back key closes it; a touch outside does not.
 */
public class LogoProgressDialog extends Dialog {

    public LogoProgressDialog(Context context) {
        super(context, R.style.Sweet_Alert_Dialog);
        setContentView(R.layout.dialog_logo_progress);
        // Back cancels, which dismisses the dialog but leaves the request running; its callback
        // dismisses again later.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }
}
