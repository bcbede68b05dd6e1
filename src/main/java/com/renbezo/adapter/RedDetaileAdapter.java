/*
 * Reuses the item_code_frends row layout for money records through RecyclerAdapter. convert shows
 * the money string in the main color, the date and the operation text, and hides four views this
 * list does not use.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.RedBean;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class RedDetaileAdapter extends RecyclerAdapter<RedBean> {

    public RedDetaileAdapter(Context context, List<RedBean> list) {
        super(context, list, R.layout.item_code_frends);
    }

    @Override
    public void convert(RecyclerViewHolder holder, RedBean item) {
        // Each setter returns the holder, so the whole row is bound in one chain. The text color
        // set on tv_credit has no visible effect while that view is hidden.
        holder.setText(R.id.tv_name, item.getMoneystr())
                .setTextColorRes(R.id.tv_name, R.color.main_color)
                .setText(R.id.tv_time, item.getDate())
                .setVisibility(R.id.tv_caozuo, false)
                .setVisibility(R.id.tv_credit, false)
                .setTextColorRes(R.id.tv_credit, R.color.text_color)
                .setVisibility(R.id.iv_head, false)
                .setVisibility(R.id.iv_level, false)
                .setText(R.id.tv_num, item.getCaozuo())
                .setTextColorRes(R.id.tv_num, R.color.text_color);
    }
}
