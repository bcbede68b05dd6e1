/*
 * Popup that offers male and female choices over a translucent black backdrop. The layout is
 * inflated by BasePopupWindow through the view field. Cancel closes the popup, and the caller's
 * listener handles both gender options.
 */
package com.renbezo.view.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.renbezo.base.BasePopupWindow;
import com.renbezo.shoppingdiary.R;

public class GenderChoicePopupWindow extends BasePopupWindow {

    private TextView tv_male;
    private TextView tv_female;
    private TextView tv_cancel;

    public GenderChoicePopupWindow(Context context) {
        super(context, R.layout.popup_gender_choice, R.id.pop_gender_choice);
        // ARGB color: alpha 0xb0 over black, so the content behind stays partly visible.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        tv_male = (TextView) view.findViewById(R.id.tv_male);
        tv_female = (TextView) view.findViewById(R.id.tv_female);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * One listener serves both options, so the caller has to tell them apart by the clicked view's
     * id. A null listener changes nothing.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            tv_male.setOnClickListener(listener);
            tv_female.setOnClickListener(listener);
        }
    }

}
