/*
 * Binds goods into item_push list rows. Each row gets the image, title, a struck-through original
 * price and the current price with a larger ￥ sign. When a coupon exists, the coupon icon is shown
 * and the price shown is the price minus the coupon value.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.widget.TextView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.GoodsBean;
import com.renbezo.shoppingdiary.R;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 商品列表页面的
 */


public class DemandReplyAdapter extends CommonAdapter<GoodsBean> {

    public DemandReplyAdapter(Context context, List<GoodsBean> list) {
        super(context, list, R.layout.item_push);
    }

    @Override
    public void convert(ViewHolder holder, GoodsBean data) {
        holder.setImageView(R.id.push_logo, data.getImgurl());
        holder.setText(R.id.push_name, data.getTitle());
        ((TextView) holder.getView(R.id.push_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        holder.setText(R.id.push_old_price, data.getOldprice());
        TextView textView = (TextView) holder.getView(R.id.push_price);
        if (data.getPublicCoupons()!=null){
            holder.setVisibility(R.id.iv_YouHui, true);
            // Both strings are parsed as floats, so a non-numeric value throws
            // NumberFormatException. For example, price 29.9 and coupon 10 display "￥19.9".
            float yuan = Float.valueOf(data.getPrice());
            float quan = Float.valueOf(data.getPublicCoupons().getPrice());
            DecimalFormat df = new DecimalFormat("##0.0");
            String price ="￥"+df.format(yuan - quan);
            SpannableString msp=new SpannableString(price);
            // Only the first character, the ￥ sign, gets the 18-pixel size; the rest keeps the
            // TextView's size.
            msp.setSpan(new AbsoluteSizeSpan(18),0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(msp);
        }else {
            holder.setVisibility(R.id.iv_YouHui, false);
            String price ="￥"+data.getPrice();
            SpannableString msp=new SpannableString(price);

            msp.setSpan(new AbsoluteSizeSpan(18),0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            textView.setText(msp);
        }
    }
}
