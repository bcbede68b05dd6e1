/*
 * Binds each MapDataBean from a list into an item_shop row. The constructor computes a usable
 * screen width once, and convert uses it to give every image a height of half that width. convert
 * then fills in the title, picture, sales count, struck-through price, optional partner income,
 * store icon and after-coupon price. It also wires a share button, which first checks a stored
 * login flag, and a row click that opens the detail page.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.MapDataBean;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class ShopSearchAdapter extends RecyclerAdapter<MapDataBean> {

    private Activity ctx;

    private int screenWidth;

    private boolean showShop = false;

    /**
     * fnum always keeps one decimal, so 19.0 prints "19.0". fnumData drops a trailing zero, so 1.5
     * prints "1.5" and 2.0 prints "2".
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    public ShopSearchAdapter(Activity ctx, List<MapDataBean> datas) {
        super(ctx, datas, R.layout.item_shop);
        this.ctx = ctx;
        // The screen width in pixels, less the px value of 20 from DisplayUtil.dip2px. It is read
        // once here, so a later rotation does not change the image height.
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    public ShopSearchAdapter(Activity ctx, List<MapDataBean> datas, boolean showShop) {
        super(ctx, datas, R.layout.item_shop);
        this.ctx = ctx;
        this.showShop = showShop;
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    @Override
    public void convert(final RecyclerViewHolder holder, final MapDataBean data) {
        ImageView view = (ImageView) holder.getView(R.id.iv_img);
        RelativeLayout rlImg = (RelativeLayout) holder.getView(R.id.rl_img);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        ViewGroup.LayoutParams rlLayoutParams = rlImg.getLayoutParams();
        // Integer division, so a screenWidth of 1021 gives both the image and its container a
        // height of 510.
        layoutParams.height = screenWidth / 2;
        rlLayoutParams.height = screenWidth / 2;
        rlImg.setLayoutParams(rlLayoutParams);
        view.setLayoutParams(layoutParams);
        // The default mipmap is set before the URL overload, so the row shows a placeholder rather
        // than a recycled picture until the URL image is applied.
        holder.setText(R.id.tv_title, data.getTitle()).setImageView(R.id.iv_img, R.mipmap.ic_default).setImageView(R.id.iv_img, data.getPict_url(), "");
        // The flag is fixed per adapter, so hiding tv_shop here is never undone for any row of
        // this adapter.
        if (!showShop) {
            holder.setVisibility(R.id.tv_shop, false);
        }
        try {
            // Appending "" turns whatever getVolume returns into a string before parsing; a value
            // that does not parse falls to the catch and is shown unchanged.
            float tmpsales = Float.parseFloat(data.getVolume() + "");
            if (tmpsales >= 10000) {
                // Volumes of 10000 and above are shown in units of ten thousand, for example 15000
                // becomes "1.5万" and 20000 becomes "2万".
                holder.setText(R.id.tv_sales, fnumData.format(tmpsales / 10000) + "万");
            } else {
                holder.setText(R.id.tv_sales, data.getVolume() + "");
            }
        } catch (Exception e) {
            holder.setText(R.id.tv_sales, data.getVolume() + "");
        }

        holder.setTextStrike(R.id.tv_price, "￥" + data.getZk_final_price());
        String income = com.renbezo.utils.Utils.getIncomeString(data.getCommission_rate());

        // Income is shown only when both the partner check passes and getIncomeString returned
        // non-null; otherwise the view is set GONE, which also clears it on a recycled row.
        if (com.renbezo.utils.Utils.isPartner(ctx) && income != null) {
            holder.setVisibility(R.id.yugu_income, View.VISIBLE);
            holder.setText(R.id.yugu_income, income);
        } else {
            holder.setVisibility(R.id.yugu_income, View.GONE);
        }

        // Only the exact string "1" picks the tmall icon; null, "0" or any other value falls
        // through to the tao icon.
        if (data.getIs_tmall() != null && "1".equals(data.getIs_tmall())) {
            holder.setImageView(R.id.iv_type, R.mipmap.tmall);
        } else {
            holder.setImageView(R.id.iv_type, R.mipmap.tao);
        }
        holder.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is stored as a string, so only the exact value "true" counts as
                // logged in; anything else, including no stored value, opens LoginActivity in a
                // new task.
                if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                    DisplayUtil.gotoShare1(ctx, data);
                } else {
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            }
        });

        // Price must parse as a float; a null or empty coupon amount counts as 0. The after-coupon
        // price is their difference to one decimal, e.g. 29.9 and 10 give "19.9".
        float tmp = Float.valueOf(data.getZk_final_price());
        float tmpC = TextUtils.isEmpty(data.getCoupon_amount()) ? 0f : Float.valueOf(data.getCoupon_amount());
        String result = fnum.format(tmp - tmpC);
        // The shop block is hidden and the coupon block shown, so the price appears in coupon form
        // for every item, including those with no coupon.
        holder.setVisibility(R.id.rl_shop, false).setVisibility(R.id.rl_coupon, true);
        // The coupon amount is printed via float-to-string rather than a formatter, so 10 shows as
        // "¥ 10.0".
        holder.setText(R.id.tv_coupon_price, result + "").setText(R.id.tv_coupon_data, "¥ " + tmpC);
        holder.setText(R.id.tv_coupon_title, "券后 ¥").setVisibility(R.id.tv_price, true);
        holder.setOnClickListener(R.id.ll_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click uses the data captured for this bind, so a recycled row opens the item
                // it was last bound to.
                DisplayUtil.gotoDetailNotJingXuan(ctx, data);
            }
        });
    }
}
