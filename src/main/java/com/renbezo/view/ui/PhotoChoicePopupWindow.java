/*
 * Builds on BasePopupWindow with the popup_photo_choice layout, then wires its three texts. The
 * photo and album texts share the listener given, and cancel only dismisses.
 */
package com.renbezo.view.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.renbezo.base.BasePopupWindow;
import com.renbezo.shoppingdiary.R;

/**
 * The avatar source choice at the bottom of the screen: take a photo (tv_photo), pick one from
 * the album (tv_select) or cancel. The two choices go to the listener given.
 */
public class PhotoChoicePopupWindow extends BasePopupWindow {

    public PhotoChoicePopupWindow(Context context, View.OnClickListener listener) {
        super(context, R.layout.popup_photo_choice, R.id.pop_photo_choice);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        TextView tv_photo = (TextView) view.findViewById(R.id.tv_photo);
        TextView tv_select = (TextView) view.findViewById(R.id.tv_select);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        // Both choices get the same listener, so it has to tell them apart by the clicked view's
        // id, R.id.tv_photo or R.id.tv_select.
        tv_photo.setOnClickListener(listener);
        tv_select.setOnClickListener(listener);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
