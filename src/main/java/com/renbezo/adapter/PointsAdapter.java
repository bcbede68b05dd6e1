/*
 * Binds Redeem records into item_points rows, showing each record's code, exchange message and
 * audit text in three TextViews.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.Redeem;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class PointsAdapter extends RecyclerAdapter<Redeem> {
    public PointsAdapter(Context context, List<Redeem> datas) {
        super(context, datas, R.layout.item_points);
    }

    @Override
    public void convert(RecyclerViewHolder holder, Redeem item) {
        holder.setText(R.id.tv_points, item.getCode()).setText(R.id.tv_exchangemsg, item.getExchangemsg())
                .setText(R.id.tv_audit, item.getAudit());

    }
}
