/*
 * Shows the result of a red-packet draw and opens it as soon as it is built. A type of 0 shows a
 * success title, a success background, and a message with the point count highlighted. Any other
 * type shows a failure title, a failure background, and a wait message. The confirm and close
 * buttons both just dismiss it.
 */
package com.renbezo.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.shoppingdiary.R;

public class RedPackDialog {
    private Context context;
    private Dialog mDialog;
    private int type;
    private TextView tv_title, tv_context;
    private Button btn_sure;
    private String num;
    private RelativeLayout rl_bg;
    private Button btn_close;

    public RedPackDialog(Context context, int type, String num) {
        this.context = context;
        this.type = type;
        this.num = num;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.activity_red_wars, null);
        mDialog = new Dialog(context, R.style.Sweet_Alert_Dialog);
        mDialog.setContentView(view);
        mDialog.setCanceledOnTouchOutside(true);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_context = (TextView) view.findViewById(R.id.tv_context);
        btn_sure = (Button) view.findViewById(R.id.btn_sure);
        rl_bg = (RelativeLayout) view.findViewById(R.id.rl_bg);
        btn_close = (Button) view.findViewById(R.id.btn_close);
        // Only 0 counts as success. Any other type value takes the failure branch.
        if (type == 0) {
            tv_title.setText("恭喜你!");
            rl_bg.setBackgroundResource(R.mipmap.draw_success);

            // The prefix before num is four characters long, including its space. The span offsets
            // below depend on that, so editing the prefix means updating the 4s. num must be
            // non-null here.
            String str = "领取到 " + num + " 个积分";
            SpannableString spanableInfo = new SpannableString(str);
            // Splits the text into a white prefix, a yellow count, and a white tail. For num "50",
            // the string has 10 characters: white covers 0 to 4, yellow covers 4 to 6, and white
            // covers 6 to 10.
            spanableInfo.setSpan(new TextAppearanceSpan(context, R.style.white_text), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new TextAppearanceSpan(context, R.style.yellow_text), 4, num.length() + 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanableInfo.setSpan(new TextAppearanceSpan(context, R.style.white_text), num.length() + 4, spanableInfo.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_context.setText(spanableInfo, TextView.BufferType.SPANNABLE);
        } else {
            tv_title.setText("来晚一步!");
            rl_bg.setBackgroundResource(R.mipmap.draw_fail);
            // On failure, num is ignored and a fixed string resource is shown.
            tv_context.setText(R.string.wait_next);
        }

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button and the confirm button behave the same: both only close the dialog.
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        });
        mDialog.show();
    }

    public static class Builder {
        private Context mContext;
        private int type;
        private String num;

        public Builder(Context context, int type, String num) {
            this.mContext = context;
            this.type = type;
            this.num = num;
        }

        /**
         * Creates the dialog, and the constructor also shows it.
         */
        public RedPackDialog show() {
            return new RedPackDialog(mContext, type, num);
        }

    }
}
