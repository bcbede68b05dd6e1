/*
 * Binds goods into couponlive_item list rows through the CommonAdapter base. For each item,
 * convert shows a rank number unless the list name is "top". It then fills the image, title and
 * price split into whole and fractional parts, a struck-through old price and the sales count. It
 * shows either a coupon label or a plain-goods marker, and makes the row open WebTaoActivity with
 * the item.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.WebTaoActivity;

import java.util.List;

public class CouponLiveAdapter extends CommonAdapter<HomeGoodsInfo> {

    /**
     * Instance field rewritten on every bind; the coupon branch declares its own local price, so
     * the coupon amount never reaches this field.
     */
    private String price;
    private String name;
    public CouponLiveAdapter(Context context, List<HomeGoodsInfo> list, String name) {
        super(context, list, R.layout.couponlive_item);
        this.name = name;
    }

    @Override
    public void convert(ViewHolder holder, final HomeGoodsInfo data) {

        // Ranks count from 1, so position 0 shows "1"; the tv_top view is made visible first and
        // hidden again only for the "top" list.
        holder.setText(R.id.tv_top, Integer.valueOf(holder.getPosition() + 1).toString());
        holder.setVisibility(R.id.tv_top,true);

        if ("top".equals(name)) {
            holder.setVisibility(R.id.tv_top, false);

        }
        holder.setImageView(R.id.hf_item_goods_imag, R.mipmap.ic_default);
        holder.setImageView(R.id.hf_item_goods_imag, data.getImgurl());
        holder.setText(R.id.hf_item_name_tv, data.getTitle());

        price =data.getPrice();
        // Shows the coupon label and hides the plain marker, or the reverse, so a recycled row
        // never keeps the other state.
        if (data.getPublicCoupons() != null) {
            holder.setVisibility(R.id.hf_item_volume_r, true);
            holder.setVisibility(R.id.tv_favorablegoods,false);
            String price = data.getPublicCoupons().getPrice();
            TextView view = (TextView) holder.getView(R.id.hf_item_volume_tv);
            view.setText("领劵再减" + price + "元");
            view.setBackgroundResource(R.drawable.border);
            view.setPadding(8,0,8,0);

            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebTaoActivity.class);
                    intent.putExtra("good",data);
                    // The flag lets the activity start even when mContext is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });
        } else {
            holder.setVisibility(R.id.hf_item_volume_r, false);
            holder.setVisibility(R.id.tv_favorablegoods, true);

            holder.setOnClickListener(R.id.rl_item, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, WebTaoActivity.class);
                    intent.putExtra("good",data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            });


        }
        if (price != null) {
            // Splits at the dot: "19.90" puts "19." in tv_money1 and "90" in tv_money2. A price
            // with no dot, or one starting with a dot such as ".5", goes whole into tv_money1 and
            // tv_money2 is hidden.
            if (price.indexOf(".") > 0) {
                String[] p = price.split("\\.");
                holder.setText(R.id.tv_money1, p[0] + ".");
                holder.setText(R.id.tv_money2, p[1]);
                holder.setVisibility(R.id.tv_money2, true);
            } else {
                holder.setText(R.id.tv_money1, price);
                holder.setVisibility(R.id.tv_money2, false);
            }
        }


        ((TextView) holder.getView(R.id.hf_oldprice_tv)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.hf_oldprice_tv,"￥"+data.getOldprice());
        // Appends the 件已售 suffix to the day volume value, whatever it holds.
        holder.setText(R.id.hf_shenyu,data.getDay_volume()+"件已售");
    }
}
