/*
 * Binds order records to item_dingdan rows through the shared RecyclerAdapter base, which calls
 * convert for each item. The picture loads through Glide and the title is set as given. The
 * creation date, order number, amount spent and estimated earnings each get a fixed label. When a
 * value is missing, the date and order number show the bare label and the two amounts show 0.00.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.DingdanInfo;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class A3Adpter extends RecyclerAdapter<DingdanInfo> {

    private Context context;

    public A3Adpter(List<DingdanInfo> listInfo, Context context) {
        super(context, listInfo, R.layout.item_dingdan);
        this.context = context;
    }

    @Override
    public void convert(RecyclerViewHolder holder, DingdanInfo item) {
        ImageView imageView = holder.getView(R.id.imagebox);
        TextView title = holder.getView(R.id.title);
        TextView data = holder.getView(R.id.date_riqi);
        TextView order = holder.getView(R.id.num_dingdan);
        TextView moneyxiaofei = holder.getView(R.id.money_xiaofei);
        TextView moneyshouyi = holder.getView(R.id.money_shouyi);

        Glide.with(context).load(item.getPic()).asBitmap().into(imageView);

        title.setText(item.getTitle());
        String datas = item.getCreate_time();
        String orders = item.getOid();
        String moneyxiaofeis = item.getPrice();
        String moneyshouyis = item.getCommission();

        // Null and empty both count as missing.
        if (datas != null && !datas.equals("")) {
            data.setText("创建日：" + datas);
        } else {
            data.setText("创建日：");
        }

        if (orders != null && !orders.equals("")) {
            order.setText("订单号：" + orders);
        } else {
            order.setText("订单号：");
        }

        if (moneyxiaofeis != null && !moneyxiaofeis.equals("")) {
            moneyxiaofei.setText("消费金额：\u00a5" + moneyxiaofeis);
        } else {
            moneyxiaofei.setText("消费金额：\u00a50.00");
        }

        if (moneyshouyis != null && !moneyshouyis.equals("")) {
            moneyshouyi.setText("预估收益：\u00a5" + moneyshouyis);
        } else {
            moneyshouyi.setText("预估收益：\u00a50.00");
        }

    }

}
