/*
 * Shows a non-cancelable dialog with a text field for entering a code. The dialog is shown as soon
 * as it is built. Tapping the right-hand text closes the dialog and passes the entered text to the
 * listener given through the Builder.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renbezo.shoppingdiary.R;

public class CodeDialog {

    private Context context;
    private OnDialogClickListener mPositiveButtonListener;
    private Dialog mDialog;
    private TextView mRightTxt;
    private EditText ed_code;

    /**
     * Copies the listener from the builder before initView runs, so the click handler can reach
     * it.
     */
    public CodeDialog(Builder builder) {
        this.context = builder.mContext;
        this.mPositiveButtonListener = builder.mPositiveButtonListener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_activation, null);
        mRightTxt = (TextView) view.findViewById(R.id.dialog_right_txt);
        ed_code = (EditText) view.findViewById(R.id.ed_code);

        mDialog = new Dialog(context, R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        // Taps outside the dialog do not close it, so the user has to leave through the right-hand
        // text.
        mDialog.setCanceledOnTouchOutside(false);
        updateDialogUI();
        mDialog.show();
    }

    private void updateDialogUI() {
        mRightTxt.setVisibility(View.VISIBLE);
        mRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // Runs after dismiss, so the dialog handed to the listener is already closed.
                // which is always 1. The listener must be set through setPositiveButton, or this
                // call fails on null.
                mPositiveButtonListener.onClick(mDialog, 1, ed_code.getText().toString());
            }
        });
    }

    /**
     * Returns true when n is neither null nor empty, for example "" gives false and "ab" gives
     * true.
     */
    public boolean hasNull(CharSequence n) {
        return !TextUtils.isEmpty(n);
    }

    public static class Builder {

        private Context mContext;
        private OnDialogClickListener mPositiveButtonListener;

        public Builder(Context context) {
            this.mContext = context;
        }


        /**
         * Stores only the listener. The btn text is not kept.
         */
        public Builder setPositiveButton(CharSequence btn, OnDialogClickListener mPositiveButtonListener) {
            this.mPositiveButtonListener = mPositiveButtonListener;
            return this;
        }

        public CodeDialog show() {
            return new CodeDialog(this);
        }

    }


    public interface OnDialogClickListener {
        void onClick(Dialog dialog, int which, String code);
    }

}
