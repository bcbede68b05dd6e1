/*
 * Reuses the friend-list row layout item_code_frends to show score records: the score string in
 * main_color, the date, the status and the record's getCaozuo value. The head image, level icon
 * and tv_caozuo view are hidden.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.Score;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class PointAdapter extends RecyclerAdapter<Score> {
    public PointAdapter(Context context, List<Score> datas) {
        super(context, datas, R.layout.item_code_frends);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final Score item) {
        // Setting every colour and visibility on each bind keeps recycled holders consistent with
        // this adapter's use of the layout.
        holder.setText(R.id.tv_name, item.getScorestr())
                .setTextColorRes(R.id.tv_name, R.color.main_color)
                .setText(R.id.tv_time, item.getDate())
                .setVisibility(R.id.tv_caozuo, false)
                .setVisibility(R.id.tv_credit, true)
                .setTextColorRes(R.id.tv_credit, R.color.text_color)
                .setText(R.id.tv_credit, item.getStatus())
                .setVisibility(R.id.iv_head, false)
                .setVisibility(R.id.iv_level, false)
                .setText(R.id.tv_num, item.getCaozuo())
                .setTextColorRes(R.id.tv_num, R.color.text_color);

    }
}
