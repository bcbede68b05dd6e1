/*
 * Binds course entries into item_course rows, setting title, subtitle, time and cover image
 * through the RecyclerAdapter base's chained setters.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.CourseBean;
import com.renbezo.shoppingdiary.R;

import java.util.List;

/**
 * 课程列表
 */


public class CourseAdapter extends RecyclerAdapter<CourseBean> {
    public CourseAdapter(Context context, List<CourseBean> list) {
        super(context, list, R.layout.item_course);
    }

    @Override
    public void convert(RecyclerViewHolder holder, CourseBean data) {

        holder.setText(R.id.tv_title, data.getTitle())
                .setText(R.id.tv_title_two, data.getTitletwo())
                .setText(R.id.tv_time, data.getTime())
                .setImageView(R.id.iv_avatar, data.getImage());


    }
}
