/*
 * Fills item_myredpacket rows from RedPacketBean items through the shared CommonAdapter base,
 * which calls convert for each row with a ViewHolder helper.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.RedPacketBean;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class MyRedPacketAdapter extends CommonAdapter<RedPacketBean> {
    public MyRedPacketAdapter(Context context, List<RedPacketBean> datas) {
        super(context, datas, R.layout.item_myredpacket);
    }

    @Override
    public void convert(ViewHolder helper, RedPacketBean item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getInserttime());
        // The amount is concatenated with a unit suffix, so a count of 5 shows as 5 followed by
        // that suffix.
        helper.setText(R.id.tv_jfbnum, item.getJfbnum() + "集分宝");
    }
}
