/*
 * Binds each HomeGoodsInfo item into a grid card: it fixes the image box at half the usable screen
 * width, then fills the title, image, sales, struck-through price, partner income, platform icon
 * and video marker, and finally shows either a coupon box or a discount box. The shop label,
 * income, video marker and the two price boxes are set to shown or hidden on both branches, so a
 * recycled holder does not keep them from an earlier item. Each bind attaches two listeners that
 * capture that row's item: share, which needs the stored login flag, and detail.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class ShopAdapter extends RecyclerAdapter<HomeGoodsInfo> {
    /**
     * Usable width in pixels: the display width minus what DisplayUtil.dip2px returns for 20. For
     * example, 1080 minus 60 gives 1020, so each image box is 510 pixels tall.
     */
    private int screenWidth;
    private Context ctx;
    /**
     * When true, tv_shop shows the shop title. The two-argument constructor leaves it false.
     */
    private boolean showShop = false;
    /**
     * Always keeps one decimal. It is used for the price after the coupon, so 29.9 formats as
     * "29.9" and 30 as "30.0".
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");
    /**
     * Drops a zero decimal, so 2.5 formats as "2.5" and 3.0 as "3". It is used for sales in
     * ten-thousands and for discount tenths.
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    public ShopAdapter(Context context, List<HomeGoodsInfo> list) {
        super(context, list, R.layout.item_shop);
        ctx = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    public ShopAdapter(Context context, List<HomeGoodsInfo> list, boolean showShop) {
        super(context, list, R.layout.item_shop);
        ctx = context;
        this.showShop = showShop;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    @Override
    public void convert(RecyclerViewHolder holder, HomeGoodsInfo data) {
        ImageView iv_img = holder.getView(R.id.iv_img);
        RelativeLayout rl_img = holder.getView(R.id.rl_img);
        ViewGroup.LayoutParams params = iv_img.getLayoutParams();
        ViewGroup.LayoutParams params1 = rl_img.getLayoutParams();
        // The image and its container are both forced to this height, so every row has the same
        // image area whatever the bitmap's size.
        params.height = screenWidth / 2;
        params1.height = screenWidth / 2;
        rl_img.setLayoutParams(params1);
        iv_img.setLayoutParams(params);
        holder.setText(R.id.tv_title, data.getTitle())
                .setImageView(R.id.iv_img, R.mipmap.ic_default)
                .setImageView(R.id.iv_img, data.getImgurl(), data.getSource());
        if (showShop) {
            holder.setVisibility(R.id.tv_shop, true);
            holder.setText(R.id.tv_shop, data.getShoptitle());
        } else {
            holder.setVisibility(R.id.tv_shop, false);
        }

        // Sales of 10000 or more are shown in ten-thousands with the 万 suffix: 25300 becomes 2.53
        // and formats as "2.5万". If the count fails to parse, the raw string is shown as it is.
        try {
            float volume = Float.parseFloat(data.getDay_volume());
            if (volume >= 10000) {
                holder.setText(R.id.tv_sales, fnumData.format(volume / 10000.0f) + "万");
            } else {
                holder.setText(R.id.tv_sales, data.getDay_volume());
            }
        } catch (Exception e1) {
            holder.setText(R.id.tv_sales, data.getDay_volume());
        }
        // tv_price carries the original price with strike-through. The coupon branch keeps it
        // visible, and the discount branch may blank it.
        holder.setTextStrike(R.id.tv_price, "￥" + data.getPrice());
        String income = Utils.getIncomeString(data.getSinglecommission());
        // The estimated income appears only for partner users and only when Utils.getIncomeString
        // returns non-null. Otherwise the view is GONE and takes no space.
        if (Utils.isPartner(ctx) && income != null) {
            holder.setVisibility(R.id.yugu_income, View.VISIBLE);
            holder.setText(R.id.yugu_income, income);
        } else {
            holder.setVisibility(R.id.yugu_income, View.GONE);
        }

        // "1" picks the tao mipmap and "2" the tmall one. Any other value leaves iv_type with the
        // image it already had.
        if ("1".equals(data.getIstmall())) {
            holder.setImageView(R.id.iv_type, R.mipmap.tao);
        } else if ("2".equals(data.getIstmall())) {
            holder.setImageView(R.id.iv_type, R.mipmap.tmall);
        }

        if (data.getHavevideos()) {
            holder.setVisibility(R.id.iv_video, true);
        } else {
            holder.setVisibility(R.id.iv_video, false);
        }

        // A new listener is set on each bind so that the click acts on this row's current item.
        // The stored "isLogin" value must equal the string "true" for sharing. Otherwise
        // LoginActivity is started with FLAG_ACTIVITY_NEW_TASK, which Android requires when ctx is
        // not an Activity.
        holder.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                    DisplayUtil.gotoShare(ctx, data);
                } else {
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            }
        });
        //优惠券
        if (data.getPublicCoupons() != null) {
            // The shown price is the price minus the coupon value: 39.9 minus 10 gives "29.9". The
            // coupon value is printed from the float, so 10 appears as "¥ 10.0".
            float price1 = Float.valueOf(data.getPrice());
            float price2 = Float.valueOf(data.getPublicCoupons().getPrice());
            String data1 = fnum.format(price1 - price2);
            holder.setVisibility(R.id.rl_shop, false).setVisibility(R.id.rl_coupon, true);
            holder.setText(R.id.tv_coupon_price, data1).setText(R.id.tv_coupon_data, "¥ " + price2);
            holder.setText(R.id.tv_coupon_title, "券后 ¥").setVisibility(R.id.tv_price, true);
        } else {
            holder.setVisibility(R.id.rl_shop, true).setVisibility(R.id.rl_coupon, false);
            // Discount in tenths of the old price: 79 against 100 gives 7.9, shown as "7.9折". A
            // ratio of 10 or more shows "单品" and blanks the struck price.
            double discountData = Float.valueOf(data.getPrice()) * 10 / Float.valueOf(data.getOldprice());
            try {
                if (discountData >= 10) {
                    holder.setText(R.id.tv_discount, "单品").setText(R.id.tv_price, "").setText(R.id.tv_coupon_title, "¥");
                } else {
                    holder.setText(R.id.tv_discount, fnumData.format(discountData) + "折").setText(R.id.tv_price, "¥" + data.getOldprice()).setText(R.id.tv_coupon_title, "折后价¥");
                }
            } catch (Exception e) {
                // If any of the discount view updates throws, the whole discount box is hidden.
                holder.setVisibility(R.id.rl_shop, false);
            }
            // In both discount cases tv_coupon_price holds the current price, under the title set
            // above.
            holder.setText(R.id.tv_coupon_price, data.getPrice());
        }
        // Tapping the card opens the detail through DisplayUtil.gotoDetail, with no login check.
        holder.setOnClickListener(R.id.ll_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.gotoDetail(ctx, data);
            }
        });
    }
}
