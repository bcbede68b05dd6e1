/*
 * Builds and immediately shows a customer-service contact dialog from the dialog_serve layout. Two
 * contact values are read from the "sign_in" preferences. The WeChat id, when present, is written
 * into tv_data, and a long press there copies it. The right-hand text opens a QQ chat for the
 * stored number, or shows a toast when no number is stored or QQ is missing. Construction alone
 * displays the dialog, so Builder.show only needs to create an instance.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.IsAvilibleUtils;
import com.renbezo.utils.SharedPreferencesUtils;

public class ServesDialog {

    private Context context;
    private Dialog mDialog;
    private TextView mRightTxt;
    /**
     * Shows the WeChat id and is also the long-press target that copies it.
     */
    private TextView tv_data;
    private String qqnum;
    private String wechat;

    public ServesDialog(Context context){
        this.context = context;
        // initView ends by calling mDialog.show(), so creating an instance is what puts the dialog
        // on screen.
        initView();
    }


    public static class Builder{
        private Context mContext;
        public Builder(Context context){
           this.mContext = context;
        }
        /**
         * Returns a new instance, and the constructor has already shown it.
         */
        public ServesDialog show(){
            return  new ServesDialog(mContext);
        }
    }
     private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_serve, null);
        mRightTxt = (TextView) view.findViewById(R.id.dialog_right_txt);
        tv_data = (TextView) view.findViewById(R.id.tv_data);
        mDialog = new Dialog(context, R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        // Runs after the two views are found, because it sets text and listeners on them.
        updateDialogUI();
        mDialog.show();
    }

    private void updateDialogUI() {
        // Both values are read again each time a dialog is built, and a null or empty string
        // counts as unset.
        wechat = SharedPreferencesUtils.getSharedPreferences("sign_in", "wechat_flag", context);
        qqnum = SharedPreferencesUtils.getSharedPreferences("sign_in", "qqnum_flag", context);
        // When no WeChat id is stored, tv_data keeps the layout's own text.
        if (wechat != null && wechat.length() != 0) {
            tv_data.setText("客服微信号："+wechat);
        }

        mRightTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != mDialog) {
                    if(qqnum!=null && qqnum.length()!=0){
                        if (!IsAvilibleUtils.isAvilible(context, "com.tencent.mobileqq")) {
                            DisplayUtil.showShortToast(context, "请先下载qq");
                            mDialog.dismiss();
                            return;
                        }
                        // The stored number goes in as the uin parameter, e.g. qqnum "12345" gives
                        // "...chat_type=wpa&uin=12345".
                        String url = "mqqwpa://im/chat?chat_type=wpa&uin="+qqnum;
                        context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                    }else{
                        DisplayUtil.showLongToast(context, "店主目前没有绑定qq号哦");
                    }
                    // Closes the dialog after a chat launch and after the not-bound toast; the
                    // not-installed branch has already closed it and returned.
                    mDialog.dismiss();
                }
            }
        });

        tv_data.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DisplayUtil.copyText(context,wechat);
                // Returning false leaves the long click unconsumed.
                return false;
            }
        });

    }
}
