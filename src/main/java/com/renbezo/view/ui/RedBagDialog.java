/*
 * Shows a dialog with the given info text and a close icon, and opens it as soon as it is built.
 * Unlike the other full-width dialogs, it keeps the theme's default window size.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renbezo.shoppingdiary.R;

public class RedBagDialog {
    private Context context;
    private Dialog mDialog;
    private int screenWidth;
    private ImageView iv_close;
    private TextView tv_data;
    private String info;

    public RedBagDialog(Context context, String info) {
        this.context = context;
        this.info = info;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red_open, null);
        mDialog = new Dialog(context, R.style.Sweet_Alert_Dialog);
        mDialog.setCancelable(false);
        // Because it follows setCancelable(false), this makes the dialog cancelable again, so the
        // back key and outside taps close it.
        mDialog.setCanceledOnTouchOutside(true);
        tv_data = (TextView) view.findViewById(R.id.tv_data);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        tv_data.setText(info);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The isShowing check keeps a repeated tap from dismissing a dialog that is
                // already gone.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
    }

}
