/*
 * Binds each HomeGoodsInfoJingXuan item into a grid card with a half-width image box, a commission
 * row, a coupon badge and a platform icon. A picture URL without a scheme gets "https:" prepended
 * before loading. The coupon amount chooses between a coupon layout and a plain price layout. No
 * price arithmetic is done, so the price strings are shown as supplied. Each bind attaches share
 * and detail listeners that capture that row's item, and sharing first checks the stored login
 * flag.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.HomeGoodsInfoJingXuan;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class ShopJingXuanAdapter extends RecyclerAdapter<HomeGoodsInfoJingXuan> {
    /**
     * Display width minus what DisplayUtil.dip2px returns for 20. Half of this becomes the image
     * height, so 1020 gives 510 pixels.
     */
    private int screenWidth;
    private Context ctx;
    private boolean showShop = false;
    DecimalFormat fnum = new DecimalFormat("##0.0");
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    public ShopJingXuanAdapter(Context context, List<HomeGoodsInfoJingXuan> list) {
        super(context, list, R.layout.item_shop_jingxuan);
        ctx = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }
    public ShopJingXuanAdapter(Context context, List<HomeGoodsInfoJingXuan> list, boolean showShop) {
        super(context, list, R.layout.item_shop_jingxuan);
        ctx = context;
        this.showShop = showShop;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    @Override
    public void convert(RecyclerViewHolder holder, HomeGoodsInfoJingXuan data) {
        RelativeLayout couponlayout = holder.getView(R.id.relatcoupon);
        LinearLayout lineyong = holder.getView(R.id.lineyong);
        TextView yongjin = holder.getView(R.id.yongjin);

        ImageView iv_img = holder.getView(R.id.iv_img);
        RelativeLayout rl_img = holder.getView(R.id.rl_img);
        ViewGroup.LayoutParams params = iv_img.getLayoutParams();
        ViewGroup.LayoutParams params1 = rl_img.getLayoutParams();
        params.height = screenWidth / 2;
        params1.height = screenWidth / 2;
        rl_img.setLayoutParams(params1);
        iv_img.setLayoutParams(params);

        // The commission row is hidden only when user_com is present and parses to zero. Otherwise
        // it is shown, so "3.2" becomes "预估收益 ¥3.2".
        if (data.getUser_com() != null &&Double.valueOf(data.getUser_com()) == 0){
            lineyong.setVisibility(View.GONE);
        }else {
            yongjin.setText("预估收益 ¥" + data.getUser_com());
            lineyong.setVisibility(View.VISIBLE);
        }


        // A pic value that carries neither "http:" nor "https:", such as one starting with "//",
        // gets "https:" prepended so the loader receives a full URL.
        String background = data.getPic();
        if (!background.contains("http:") && !background.contains("https:")) {
            background = "https:"+data.getPic();
        }
        holder.setText(R.id.tv_title, data.getTitle())
                .setImageView(R.id.iv_img, R.mipmap.ic_default)
                .setImageView(R.id.iv_img, background, "");
        if (showShop) {
            holder.setVisibility(R.id.tv_shop, true);
            holder.setText(R.id.tv_shop, data.getTitle());
        } else {
            holder.setVisibility(R.id.tv_shop, false);
        }

        // Volumes of 10000 or more are shown in ten-thousands: 25300 becomes "2.5万". A value that
        // fails to parse is shown raw.
        try {
            float volume = Float.parseFloat(data.getSales_num());
            if (volume >= 10000) {
                holder.setText(R.id.tv_sales, fnumData.format(volume / 10000.0f) + "万");
            } else {
                holder.setText(R.id.tv_sales, data.getSales_num());
            }
        } catch (Exception e1) {
            holder.setText(R.id.tv_sales, data.getSales_num());
        }
        // Org_Price fills the struck-through tv_price.
        holder.setTextStrike(R.id.tv_price, "￥" + data.getOrg_Price());
        // The income view is shown only for partners with a non-null income string, and is GONE
        // otherwise.
        String income = Utils.getIncomeString(data.getCommission());
        if (Utils.isPartner(ctx) && income != null) {
            holder.setVisibility(R.id.yugu_income, View.VISIBLE);
            holder.setText(R.id.yugu_income, income);
        } else {
            holder.setVisibility(R.id.yugu_income, View.GONE);
        }

        // Here "1" maps to the tmall icon and "0" to tao, the reverse of the codes in ShopAdapter.
        // Other values leave iv_type unchanged.
        if ("1".equals(data.getIsTmall())) {
            holder.setImageView(R.id.iv_type, R.mipmap.tmall);
        } else if ("0".equals(data.getIsTmall())) {
            holder.setImageView(R.id.iv_type, R.mipmap.tao);
        }

        // If the stored "isLogin" value is "true", the share screen opens. Otherwise LoginActivity
        // is started with FLAG_ACTIVITY_NEW_TASK, as a non-Activity context requires.
        holder.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                    DisplayUtil.gotoShareJingXuan(ctx, data);
                } else {
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            }
        });
        //优惠券
        String oprice= data.getQuan_price();
        data.getOrg_Price();
        String price  = data.getPrice();
        // A non-null, non-zero quan_price shows the coupon layout. tv_coupon_price gets the item
        // price as given and tv_coupon_data the coupon amount, for example "¥ 29.9" and "¥ 10".
        if (oprice != null && Double.valueOf(oprice) != 0) {
            holder.setVisibility(R.id.rl_shop, false).setVisibility(R.id.rl_coupon, true);
            holder.setText(R.id.tv_coupon_price, "¥ " + price).setText(R.id.tv_coupon_data, "¥ " + oprice);
            holder.setText(R.id.tv_coupon_title, "券后 ¥").setVisibility(R.id.tv_price, true);
            couponlayout.setVisibility(View.VISIBLE);
        }   else {
            // INVISIBLE keeps the badge's space in the layout. A non-zero price replaces the
            // struck price, while a null or zero price leaves both views as they were.
            couponlayout.setVisibility(View.INVISIBLE);
            if (price != null && Double.valueOf(price) != 0){
                holder.setVisibility(R.id.tv_price, View.INVISIBLE);
                holder.setVisibility(R.id.tv_coupon_price, View.VISIBLE);
                holder.setText(R.id.tv_coupon_price,"¥ "+price);
            }

        }
        // Tapping the card opens the detail through gotoDetailJingXuan, with no login check.
        holder.setOnClickListener(R.id.ll_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.gotoDetailJingXuan(ctx, data);
            }
        });
    }
}
