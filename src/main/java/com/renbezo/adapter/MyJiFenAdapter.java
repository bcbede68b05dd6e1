/*
 * Binds a list of Score records to ListView rows, each showing the entry's action text, its score
 * string and its date. getView inflates my_jifen_item only when no recycled row is offered, caches
 * the three TextViews in a ViewHolder stored as the row's tag, and on reuse takes them back from
 * the tag instead of searching the view tree again.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbezo.bean.Score;
import com.renbezo.shoppingdiary.R;

import java.util.ArrayList;
import java.util.List;

public class MyJiFenAdapter extends BaseAdapter {
    /**
     * The empty list is replaced by the constructor argument, so passing null makes getCount throw
     * NullPointerException.
     */
    private List<Score> scoreList = new ArrayList<>();


    private Context context;

    public MyJiFenAdapter(List<Score> scoreList, Context context) {
        this.scoreList = scoreList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return scoreList.size();
    }

    @Override
    public Object getItem(int i) {
        return scoreList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids stay stable only while the list order is
        // unchanged.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = View.inflate(context, R.layout.my_jifen_item, null);

            viewHolder.JiFenNameTv = (TextView) view.findViewById(R.id.tv_my_jifen_action);
            viewHolder.JiFenTv = (TextView) view.findViewById(R.id.tv_my_jifen_count);
            viewHolder.JiFenTimeTv = (TextView) view.findViewById(R.id.tv_my_jifen_time);
            // The tag lets a recycled row skip inflation and findViewById on later calls.
            view.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) view.getTag();

        }


        viewHolder.JiFenNameTv.setText(scoreList.get(i).getCaozuo());
        viewHolder.JiFenTv.setText(scoreList.get(i).getScorestr());

        viewHolder.JiFenTimeTv.setText(scoreList.get(i).getDate());


        return view;
    }

    class ViewHolder {
        public TextView JiFenNameTv;//积分的内容
        /**积分的数量*/
        public TextView JiFenTv;
        /**获取积分的时间*/
        public TextView JiFenTimeTv;
    }
}
