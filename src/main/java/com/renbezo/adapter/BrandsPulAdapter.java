/*
 * Lists discounted brand goods, each with an image, a name, a struck-through old price and a
 * current price. When a coupon is present, the current price has the coupon subtracted. Tapping
 * the image or the buy button builds a HomeGoodsInfo from the item's mm_pid, usesdk, num_iid and
 * clickurl. That object is passed as the "good" extra to WebTaoActivity, started in a new task.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.BrandsPLUData;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.YouHuiPublicCoupons;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.WebTaoActivity;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 品牌特价列表
 */
public class BrandsPulAdapter extends CommonAdapter<BrandsPLUData> {
    public BrandsPulAdapter(Context context, List<BrandsPLUData> datas) {
        super(context, datas, R.layout.item_brandsplu__activity);
    }

    @Override
    public void convert(ViewHolder holder, final BrandsPLUData brandsPLUData) {

        holder.setImageView(R.id.iv_brandsPul_photo, brandsPLUData.getImgurl());
        holder.setText(R.id.tv_pul_name, brandsPLUData.getTitle());
        // The old price is shown as given, with no parsing, so any string the bean holds is
        // displayed.
        holder.setText(R.id.tv_pul_oldprice, "￥" + brandsPLUData.getOldprice());
        //添加中划线
        TextView tvPulOldPrice = (TextView) holder.getView(R.id.tv_pul_oldprice);
        // setFlags replaces the paint's flags with the strike-through flag alone, rather than
        // adding it.
        tvPulOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        //设置价格
        TextView tvPulPrice = (TextView) holder.getView(R.id.tv_pul_price);
        // Coupon case: "39.0" minus coupon "5" gives "￥34.0" at one decimal. A non-numeric price
        // or coupon price throws NumberFormatException out of convert.
        if (brandsPLUData.getPublicCoupons() != null) {
            float oldPrice = Float.valueOf(brandsPLUData.getPrice());
            float coupon_price = Float.valueOf(brandsPLUData.getPublicCoupons().getPrice());
            String price = "￥" + new DecimalFormat("##0.0").format(oldPrice - coupon_price);
            SpannableString spannableString = new SpannableString(price);
            // AbsoluteSizeSpan(18) is in pixels, and the range 0..1 covers only the leading "￥"
            // sign, so the digits keep the TextView's own size.
            spannableString.setSpan(new AbsoluteSizeSpan(18), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPulPrice.setText(spannableString);
        } else {
            String price = "￥" + brandsPLUData.getPrice();
            SpannableString spannableString = new SpannableString(price);
            spannableString.setSpan(new AbsoluteSizeSpan(18), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvPulPrice.setText(spannableString);
        }


        //图片点击事件
        holder.getView(R.id.iv_brandsPul_photo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (brandsPLUData != null) {
                    // Only four fields are carried over; price, title and image stay unset on the
                    // new HomeGoodsInfo.
                    HomeGoodsInfo homeGoodsInfo = new HomeGoodsInfo();
                    homeGoodsInfo.setMm_pid(brandsPLUData.getMm_pid());
                    homeGoodsInfo.setUsesdk(brandsPLUData.isUsesdk());
                    homeGoodsInfo.setNum_iid(brandsPLUData.getNum_iid());
                    homeGoodsInfo.setClickurl(brandsPLUData.getClickurl());
                    // A new, empty YouHuiPublicCoupons is attached, so the receiver learns only
                    // that a coupon exists, not its price.
                    if (brandsPLUData.getPublicCoupons() != null) {
                        YouHuiPublicCoupons publicCoupons = new YouHuiPublicCoupons();
                        homeGoodsInfo.setPublicCoupons(publicCoupons);
                    }
                    Intent intent = new Intent(mContext, WebTaoActivity.class);
                    intent.putExtra("good", homeGoodsInfo);
                    // FLAG_ACTIVITY_NEW_TASK lets mContext start the activity even when it is not
                    // an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });

        // Same hand-off as the image click, so a tap on either one opens WebTaoActivity with
        // identical data.
        holder.getView(R.id.btn_buy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (brandsPLUData == null) {
                } else {
                    HomeGoodsInfo homeGoodsInfo = new HomeGoodsInfo();
                    homeGoodsInfo.setMm_pid(brandsPLUData.getMm_pid());
                    homeGoodsInfo.setUsesdk(brandsPLUData.isUsesdk());
                    homeGoodsInfo.setNum_iid(brandsPLUData.getNum_iid());
                    homeGoodsInfo.setClickurl(brandsPLUData.getClickurl());
                    if (brandsPLUData.getPublicCoupons() != null) {
                        YouHuiPublicCoupons publicCoupons = new YouHuiPublicCoupons();
                        homeGoodsInfo.setPublicCoupons(publicCoupons);
                    }
                    Intent intent = new Intent(mContext, WebTaoActivity.class);
                    intent.putExtra("good", homeGoodsInfo);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
    }


}
