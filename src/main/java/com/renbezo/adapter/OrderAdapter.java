/*
 * Renders redeemed-goods orders in a ListView, caching one ViewHolder per row, with date, title,
 * image, price, coin total and shipping details. The insert time is read as epoch seconds and
 * formatted as a yyyy-MM-dd date. The express company, copied into the shared exparess field on
 * each getView call, decides the shipped or not-shipped status text. The express block with
 * company and tracking number is shown only when both values are present.
 */
package com.renbezo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.Order;
import com.renbezo.shoppingdiary.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderAdapter extends BaseAdapter {

    private Context context;
    private List<Order> orderbean;
    /**
     * Holds the express company of whichever row was bound most recently and is overwritten on
     * every getView call.
     */
    private String exparess;

    public OrderAdapter(Context context, List<Order> orderbean) {
        this.context = context;
        this.orderbean = orderbean;

    }

    @Override
    public int getCount() {
        return orderbean.size();
    }

    @Override
    public Object getItem(int position) {
        return orderbean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order, null);
            viewHolder = new ViewHolder();

            viewHolder.mOrderTime = (TextView) convertView.findViewById(R.id.order_time);

            viewHolder.mOrderStatus = (TextView) convertView.findViewById(R.id.order_fahuo);



            viewHolder.goodsTitle = (TextView) convertView.findViewById(R.id.order_title);
            viewHolder.goldTotal = (TextView) convertView.findViewById(R.id.oder_gold_value);
            viewHolder.mPrice = (TextView) convertView.findViewById(R.id.order_goods_price);

            viewHolder.mCompany = (TextView) convertView.findViewById(R.id.order_company_tv);
            viewHolder.mOrderNum = (TextView) convertView.findViewById(R.id.order_num_tv);

            viewHolder.mExpressR = (RelativeLayout) convertView.findViewById(R.id.order_r_3);
            viewHolder.mImg = (ImageView) convertView.findViewById(R.id.order_img);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // A new formatter is built on each call, using the device's default time zone and locale.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // A null, empty or non-numeric insert time makes Long.valueOf throw NumberFormatException.
        long l = Long.valueOf(orderbean.get(position).getInsertTime());
        // Seconds are scaled to milliseconds, e.g. 1500000000 becomes 1500000000000 ms before
        // formatting.
        String date = sdf.format(new Date(l * 1000L));

        viewHolder.mOrderTime.setText(date);



        // An empty or null price clears the text so a reused row does not keep the previous
        // order's price; otherwise the amount gets a yuan suffix.
        if (TextUtils.isEmpty(orderbean.get(position).getAbout())) {
            viewHolder.mPrice.setText("");

        } else {
            viewHolder.mPrice.setText(orderbean.get(position).getAbout() + "元");

        }

        viewHolder.goodsTitle.setText(orderbean.get(position).getName());

        String img = orderbean.get(position).getCurrencyimg();

        // The source disk cache strategy keeps the original download, so later loads of the same
        // URL can reuse it.
        Glide.with(context).load(img).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.mImg);



        viewHolder.goldTotal.setText(orderbean.get(position).getNumber() + "金币");

        final String express_number = orderbean.get(position).getExpress_number();
//        运送快递
        exparess = orderbean.get(position).getExpress();
        // Either value missing hides the whole express block, including the company.
        if (TextUtils.isEmpty(express_number) || TextUtils.isEmpty(exparess)) {

            viewHolder.mExpressR.setVisibility(View.GONE);
        } else {
            viewHolder.mExpressR.setVisibility(View.VISIBLE);

            viewHolder.mOrderNum.setText(express_number);

            viewHolder.mCompany.setText(exparess);
        }


        // Status depends only on the company, so a row with a company but no tracking number hides
        // the express block yet still reads as shipped.
        if (TextUtils.isEmpty(exparess)) {
            viewHolder.mOrderStatus.setText("未发货");
        } else {
            viewHolder.mOrderStatus.setText("已发货");

        }



        return convertView;

    }


    class ViewHolder {
        /**
         * 钱数
         */
        TextView mPrice;
        /**
         * 物流公司
         */
        TextView mCompany;
        /**
         * 物流单号
         */
        TextView mOrderNum;
        /**发货或者未发货**/
        TextView mOrderStatus;

        RelativeLayout mExpressR;

        ImageView mImg;
        /**日期*/
        TextView mOrderTime;

        /**商品的标题*/
        TextView goodsTitle;
        TextView goldTotal;

    }

}
