/*
 * Builds a simple message dialog and shows it right away. The given text goes into the message
 * view, and the confirm text closes the dialog. Tapping outside also closes it.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renbezo.shoppingdiary.R;

public class MessageDialog {
    private Context context;
    private String strMsg;
    private Dialog mDialog;
    private TextView confirmTv,messageTv;

    public MessageDialog(Context context, String message){
        this.context=context;
        this.strMsg = message;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message,null);
        messageTv = (TextView) view.findViewById(R.id.tv_dialog_message);
        confirmTv = (TextView) view.findViewById(R.id.dialog_confirm_tv);

        // The message is set before the dialog is shown, so it appears with its text already in
        // place.
        messageTv.setText(strMsg);
        mDialog = new Dialog(context,R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        updateDialogUI();
        mDialog.show();
    }

    private void updateDialogUI() {
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog. Nothing else is reported to the caller.
                mDialog.dismiss();
            }
        });
    }

    public static class Builder{
        private Context mContext;
        private String mMsg;

        public Builder(Context context,String message){
            this.mContext=context;
            this.mMsg=message;
        }

        /**
         * Building the dialog also shows it, since the constructor ends with show().
         */
        public MessageDialog show(){
            return new MessageDialog(mContext,mMsg);
        }
    }
}
