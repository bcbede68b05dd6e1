/*
 * Binds each gold-coin detail record to a my_gold_item row, showing its insert time, its name as
 * the action and its number as the count. Unlike the flaunt list, this adapter does not change the
 * sign view's visibility.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.GoldDetailData;
import com.renbezo.shoppingdiary.R;

import java.util.List;

/**
 * 金币明细适配器
 */
public class GoldListAdapter extends CommonAdapter<GoldDetailData> {
    public GoldListAdapter(Context context, List<GoldDetailData> datas) {
        super(context, datas, R.layout.my_gold_item);
    }

    @Override
    public void convert(ViewHolder holder, GoldDetailData goldDetailData) {
        holder.setText(R.id.tv_gold_time,goldDetailData.getInserttime())
                .setText(R.id.tv_gold_action,goldDetailData.getName())
                .setText(R.id.tv_gold_count,goldDetailData.getNumber());
    }
}
