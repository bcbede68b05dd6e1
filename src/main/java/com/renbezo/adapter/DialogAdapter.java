/*
 * Shows a list of strings in a dialog, one dialog_item row per string, with the text in tv_data.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.shoppingdiary.R;

import java.util.List;

/**
 * Dialog列表页面的适配器
 */

public class DialogAdapter extends CommonAdapter<String> {


    public DialogAdapter(Context context, List<String> list) {
        super(context, list, R.layout.dialog_item);
    }

    @Override
    public void convert(ViewHolder holder, String data) {
        holder.setText(R.id.tv_data, data);
    }
}
