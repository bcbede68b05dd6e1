/*
 * Binds each MapDataBean item into the item_shop grid card that ShopAdapter also uses, reading
 * this bean's own fields: picture URL, volume, final price, commission rate, Tmall flag, coupon
 * amount and qhj. The image box is fixed at half the usable screen width. The coupon amount
 * chooses between a coupon layout that shows qhj and a plain layout that shows qhj in place of the
 * struck price. Each bind attaches share and detail listeners that capture that row's item, and
 * sharing needs the stored login flag.
 */
package com.renbezo.adapter;

import android.app.Activity;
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
import com.renbezo.bean.MapDataBean;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class ShopNotJingXuanAdapter extends RecyclerAdapter<MapDataBean> {
    private int screenWidth;
    private Context ctx;
    private boolean showShop = false;
    DecimalFormat fnum = new DecimalFormat("##0.0");
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    /**
     * Only this Activity overload sets showShop. The Context overload leaves it false.
     */
    public ShopNotJingXuanAdapter(Activity context, List<MapDataBean> list, boolean showShop) {
        super(context, list, R.layout.item_shop);
        ctx = context;
        this.showShop = showShop;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    public ShopNotJingXuanAdapter(Context context, List<MapDataBean> list) {
        super(context, list, R.layout.item_shop);
        ctx = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    @Override
    public void convert(RecyclerViewHolder holder, MapDataBean data) {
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
        // its value follows "预估收益 ¥".
        if (data.getUser_com() != null &&Double.valueOf(data.getUser_com()) == 0){
            lineyong.setVisibility(View.GONE);
        }else {
            yongjin.setText("预估收益 ¥" + data.getUser_com());
            lineyong.setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_title, data.getTitle())
                .setImageView(R.id.iv_img, R.mipmap.ic_default)
                .setImageView(R.id.iv_img, data.getPict_url(), "");
        // tv_shop is only ever hidden here. With showShop true, its visibility is left as the
        // layout or the recycled holder had it.
        if (!showShop) {
            holder.setVisibility(R.id.tv_shop, false);
        }

        try {
            // Concatenating with "" turns whatever getVolume returns into a string. A null becomes
            // "null", fails to parse, and is shown by the catch. 12345 shows as "1.2万".
            float volume = Float.parseFloat("" + data.getVolume());
            if (volume >= 10000) {
                holder.setText(R.id.tv_sales, fnumData.format(volume / 10000.0f) + "万");
            } else {
                holder.setText(R.id.tv_sales, "" + data.getVolume());
            }
        } catch (Exception e1) {
            holder.setText(R.id.tv_sales, "" + data.getVolume());
        }
        // zk_final_price fills the struck-through tv_price.
        holder.setTextStrike(R.id.tv_price, "￥" + data.getZk_final_price());
        // The income string is built from commission_rate and shown only to partners when it is
        // non-null.
        String income = Utils.getIncomeString(data.getCommission_rate());
        if (Utils.isPartner(ctx) && income != null) {
            holder.setVisibility(R.id.yugu_income, View.VISIBLE);
            holder.setText(R.id.yugu_income, income);
        } else {
            holder.setVisibility(R.id.yugu_income, View.GONE);
        }

        // Only "1" selects the tmall icon. Null and every other value get tao, so iv_type is set
        // on every bind.
        if (data.getIs_tmall() != null &&"1".equals(data.getIs_tmall())) {
            holder.setImageView(R.id.iv_type, R.mipmap.tmall);
        } else {
            holder.setImageView(R.id.iv_type, R.mipmap.tao);
        }

        // Sharing goes through gotoShare1 when the stored "isLogin" value is "true". Otherwise
        // LoginActivity is started in a new task.
        holder.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext))) {
                    DisplayUtil.gotoShare1(ctx, data);
                } else {
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            }
        });
        //优惠券
        data.getZk_final_price();
        String price= data.getCoupon_amount();
        String qhj  = data.getQhj();
        // A non-zero coupon_amount shows the coupon layout. For example, qhj "19.9" with amount
        // "5" gives "¥ 19.9" in tv_coupon_price and "¥ 5" in tv_coupon_data.
        if (price != null && Double.valueOf(price) != 0) {
            holder.setVisibility(R.id.rl_shop, false).setVisibility(R.id.rl_coupon, true);
            holder.setText(R.id.tv_coupon_price, "¥ " + qhj).setText(R.id.tv_coupon_data, "¥ " + price);
            holder.setText(R.id.tv_coupon_title, "券后 ¥").setVisibility(R.id.tv_price, true);
            couponlayout.setVisibility(View.VISIBLE);
        }   else {
            // The badge is made invisible but keeps its space. A non-zero qhj takes the struck
            // price's place, while a null or zero qhj changes nothing more.
            couponlayout.setVisibility(View.INVISIBLE);
            if (qhj != null && Double.valueOf(qhj) != 0){
                holder.setVisibility(R.id.tv_price, View.INVISIBLE);
                holder.setVisibility(R.id.tv_coupon_price, View.VISIBLE);
                holder.setText(R.id.tv_coupon_price,"¥ "+qhj);
            }

        }
        // Tapping the card opens the detail through gotoDetailNotJingXuan, with no login check.
        holder.setOnClickListener(R.id.ll_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.gotoDetailNotJingXuan(ctx, data);
            }
        });
    }
}
