/*
 * Binds partner order records into RecyclerView rows showing title, creation time, pay status,
 * paid amount, estimated income and the trade image. The status badge turns grey only when the
 * trimmed pay status equals the invalidated label, and it is blue for every other value.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.OrderItemInfo;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class PartnerOrderAdapter extends RecyclerAdapter<OrderItemInfo> {

    private Context ctx;

    public PartnerOrderAdapter(Context ctx, List<OrderItemInfo> list) {
        super(ctx, list, R.layout.item_partner_order);
        this.ctx = ctx;
    }

    @Override
    public void convert(RecyclerViewHolder holder, OrderItemInfo item) {
        String payStatus = item.getPayStatus();
        holder.setText(R.id.order_title, item.getAuctionTitle())
                .setText(R.id.order_time, item.getCreateTime() + "创建")
                .setText(R.id.order_state, payStatus)
                .setText(R.id.pay_money_data, item.getTotalAlipayFeeString())
                .setText(R.id.estimate_income_data, item.getEstimate())
                .setImageView(R.id.order_img,item.getTaobaoTradeImage());

        // trim lets a status with surrounding whitespace still match; a null pay status throws
        // NullPointerException here, after it was already set as text.
        if ("已失效".equals(payStatus.trim())) {
            holder.setBackgroundRes(R.id.order_state, R.drawable.state_gray_bg);
        }else {
            holder.setBackgroundRes(R.id.order_state, R.drawable.state_blue_bg);
        }

    }
}
