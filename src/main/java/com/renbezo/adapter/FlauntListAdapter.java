/*
 * Fills each flaunt row, which reuses the gold-detail row layout, with a record's insert time,
 * trade id and status. It also hides that layout's sign view.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.FlauntDetailData;
import com.renbezo.shoppingdiary.R;

import java.util.List;

/**
 * 炫耀页面的适配器
 */
public class FlauntListAdapter extends CommonAdapter<FlauntDetailData> {
    public FlauntListAdapter(Context context, List<FlauntDetailData> datas) {
        super(context, datas, R.layout.my_gold_item);
    }

    @Override
    public void convert(ViewHolder holder, FlauntDetailData flauntDetailData) {
        // The trade id and status go into the views that the gold list uses for action and count.
        holder.setText(R.id.tv_gold_time,flauntDetailData.getInserttime())
                .setText(R.id.tv_gold_action,flauntDetailData.getTradeid())
                .setText(R.id.tv_gold_count,flauntDetailData.getStatus())
                .setVisibility(R.id.tv_sign,false);
    }
}
