/*
 * Shows a list of goods rows in the item_collect layout, each with an image, title, price,
 * struck-through old price and an optional coupon strip. getView reuses a recycled row when one is
 * given, binds the item at that position, and wires two taps. The coupon strip opens
 * YouHuiActivity with the coupon page, click URL and image URL, and the row itself opens
 * ShoppingActivity with the click and image URLs. The adapter reads the caller's list directly, so
 * its size and contents are whatever that list holds at each call.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShoppingActivity;
import com.renbezo.shoppingdiary.YouHuiActivity;

import java.util.ArrayList;
import java.util.List;

public class PraiseAdapter extends BaseAdapter {

    private Context context;
    /**
     * The constructor replaces this initializer with its argument, so a null list passed in makes
     * getCount throw NullPointerException.
     */
    private List<HomeGoodsInfo> praiseList = new ArrayList<>();

    public PraiseAdapter(Context context, List<HomeGoodsInfo> praiseList) {
        this.context = context;
        this.praiseList = praiseList;
    }

    @Override
    public int getCount() {
        return praiseList.size();
    }

    @Override
    public Object getItem(int position) {
        return praiseList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list is reordered.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final PraiseAdapter.ViewHolder viewHolder;
        // Views are created and looked up only once per new row. The holder kept in the view's tag
        // lets later calls for recycled rows skip inflation and findViewById.
        if (convertView == null) {
            viewHolder = new PraiseAdapter.ViewHolder();

            convertView = View.inflate(context, R.layout.item_collect, null);
            viewHolder.mGoodImg = ((ImageView) convertView.findViewById(R.id.collect_item_goods_imag));//图片
            viewHolder.mGoodsName = ((TextView) convertView.findViewById(R.id.collect_item_name_tv));//名字
            viewHolder.mGoodsPrice = ((TextView) convertView.findViewById(R.id.collect_price_tv));//价格
            viewHolder.mOldPrice = ((TextView) convertView.findViewById(R.id.collect_oldPrice_tv));//原价

            // This is set once at creation, so the strike-through stays on the recycled TextView
            // for every item the row later shows.
            viewHolder.mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//折扣线

            viewHolder.mRL = ((RelativeLayout) convertView.findViewById(R.id.collect_item_rl1));
            viewHolder.mShouJiYouHui = ((TextView) convertView.findViewById(R.id.collect_item_youhui_num));//优惠券的数目
            viewHolder.mYHr = ((RelativeLayout) convertView.findViewById(R.id.collect_item__youhui_r));
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PraiseAdapter.ViewHolder) convertView.getTag();
        }

        String imgurl = praiseList.get(position).getImgurl();
        // Glide loads the picture asynchronously into the row's ImageView, and SOURCE caching
        // keeps the downloaded original on disk.
        Glide.with(context).load(imgurl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.mGoodImg);
        viewHolder.mGoodsName.setText(praiseList.get(position).getTitle());//设置名字
        viewHolder.mGoodsPrice.setText(praiseList.get(position).getPrice());//设置价格
        // Only the old price gets the currency sign; the current price is shown as the raw string.
        viewHolder.mOldPrice.setText("￥" + praiseList.get(position).getOldprice());//设置旧价格

        //判断内部券是否有
        if (praiseList.get(position).getPublicCoupons() != null) {
            // The coupon strip is shown only when the item has public coupon data; otherwise it is
            // hidden.
            viewHolder.mYHr.setVisibility(View.VISIBLE);
            //内部券的数目
            viewHolder.mShouJiYouHui.setText("内部券" + praiseList.get(position).getPublicCoupons().getPrice() + "元");

            // A new listener is set on every bind, so a tap uses the position of the item now in
            // this row, not one from an earlier use of the recycled view.
            viewHolder.mYHr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, YouHuiActivity.class);
                    intent.putExtra("wapurl", praiseList.get(position).getPublicCoupons().getWapurl());
                    intent.putExtra("clickurl", praiseList.get(position).getClickurl());
                    intent.putExtra("imagurl", praiseList.get(position).getImgurl());
                    // NEW_TASK lets startActivity work when the stored context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        } else {
            viewHolder.mYHr.setVisibility(View.GONE);
        }

        // The whole row opens the shopping page for this item, whether or not it has a coupon.
        viewHolder.mRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShoppingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("clickurl", praiseList.get(position).getClickurl());
                Log.e("", "clickurl" + "====" + praiseList.get(position).getClickurl());
                intent.putExtra("imagurl", praiseList.get(position).getImgurl());
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's looked-up child views so a recycled row can be rebound without searching its
     * hierarchy again.
     */
    class ViewHolder {
        ImageView mGoodImg;//图片
        TextView mGoodsName;//名字
        TextView mGoodsPrice;//价格
        TextView mOldPrice;//原价（划线）
        RelativeLayout mRL;

        RelativeLayout mYHr;//优惠券区域
        TextView mShouJiYouHui;//获取优惠券的价格

        Button mShop;
    }
}
