/*
 * Shows a full-width dialog with a go action and a close icon, and opens it as soon as it is
 * built. The go text runs the caller's callback and then closes the dialog. The close icon only
 * closes it. A content panel is sized from the screen width minus 30dp.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;

public class RedDialog {
    private Context context;
    private Dialog mDialog;
    private RelativeLayout rl_data;
    private int screenWidth;
    private ImageView iv_close;
    private TextView tv_go;
    private CallBack callBack;

    public RedDialog(Context context, CallBack callBack) {
        this.context = context;
        this.callBack = callBack;
        // Usable width is the screen width minus 30dp. For example, with a 1080 px screen and
        // dip2px giving 90, this is 990.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(context, 30);
        initView();
    }
    /**
     * Called when the user taps the go text.
     */
    public interface   CallBack{
        void  go();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_red, null);
        mDialog = new Dialog(context, R.style.Sweet_Alert_Dialog);
        Window window = mDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
        mDialog.setCancelable(false);
        // Following setCancelable(false), this turns cancelling back on, so the back key and
        // outside taps also close the dialog.
        mDialog.setCanceledOnTouchOutside(true);
        tv_go = (TextView) view.findViewById(R.id.tv_go);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        rl_data = (RelativeLayout) view.findViewById(R.id.rl_data);
        ViewGroup.LayoutParams layoutParams = rl_data.getLayoutParams();
        // Height equals the full usable width (5 / 5), and width is four fifths of it. With 990
        // px, that gives 990 high and 792 wide.
        layoutParams.height = screenWidth * 5 / 5;
        layoutParams.width = screenWidth * 4 / 5;
        rl_data.setLayoutParams(layoutParams);
        tv_go.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before the dialog closes. The callBack passed to the
                // constructor must not be null, or this tap fails.
                callBack.go();
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing through this icon never calls the callback.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.setContentView(view);
        mDialog.show();
    }
}
