/*
 * Binds HomeGoodsInfo items to R.layout.item_zhuanti rows: a square image at a third of the usable
 * width, title, daily sales, source label, struck price, presale badge, a coupon or plain price
 * block and optional partner income. The type string, set through setType, controls countdowns.
 * For "xianshi", convert starts each row's CountdownView and onViewRecycled stops it, so the type
 * should be set before rows bind. Share clicks check the stored "isLogin" flag. Item clicks either
 * show a sold-out toast for presale status "3" or open the detail screen. YuGaoAdapter extends
 * this class and reuses convert.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.iwgang.countdownview.CountdownView;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShareActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class SpecialAdapter extends RecyclerAdapter<HomeGoodsInfo> {
    /**
     * Protected so subclasses such as YuGaoAdapter can use the same context in their own
     * listeners.
     */
    protected Context ctx;
    private int screenWidth;
    /**
     * Stays null until setType is called; null matches no branch, so no countdown runs and
     * YuGaoAdapter shows no start time.
     */
    private String type;

    public SpecialAdapter(Context ctx, List<HomeGoodsInfo> list) {
        super(ctx, list, R.layout.item_zhuanti);
        this.ctx = ctx;
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Usable width is the display width minus 20dp, computed once from the base class's
        // mContext.
        screenWidth = dm.widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    /**
     * fnum always prints one decimal place (20 gives "20.0"); fnumData drops a trailing zero.
     */
    DecimalFormat fnum = new DecimalFormat("##0.0");
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    @Override
    public void convert(RecyclerViewHolder holder, final HomeGoodsInfo data) {
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_img);
        if ("xianshi".equals(type)) {
            LinearLayout ll_countdownview = (LinearLayout) holder.getView(R.id.ll_countdownview);
            ll_countdownview.setVisibility(View.VISIBLE);
            CountdownView countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
            long currentTime = System.currentTimeMillis();
            // The countdown time is in seconds. Multiplying by 1000L makes the product a long, so
            // large second counts cannot overflow. A target 90s ahead leaves 90000ms to count.
            long countdownTime = (data.getCountdownTime()) * 1000L;
            refreshTime(countdownTime - currentTime, countdownView);
        }

        ViewGroup.LayoutParams imglp = imageView.getLayoutParams();
        ViewGroup.LayoutParams rllp = relativeLayout.getLayoutParams();
        // Both views become squares of a third of the usable width, for example 1020 / 3 = 340px.
        imglp.height = screenWidth / 3;
        imglp.width = screenWidth / 3;
        rllp.height = screenWidth / 3;
        rllp.width = screenWidth / 3;
        relativeLayout.setLayoutParams(rllp);
        imageView.setLayoutParams(imglp);
        holder.setText(R.id.tv_title, data.getTitle())
                .setImageView(R.id.iv_img, R.mipmap.ic_default)
                .setImageView(R.id.iv_img, data.getImgurl(), data.getSource());

        try {
            // 25000 daily sales show as "2.5万"; values under 10000, and strings that fail to
            // parse, are shown unchanged.
            float sales = Float.parseFloat(data.getDay_volume());
            if (sales >= 10000) {
                holder.setText(R.id.tv_sales, fnumData.format(sales / 10000) + "万");
            } else {
                holder.setText(R.id.tv_sales, data.getDay_volume());
            }
        }catch (Exception e){
            holder.setText(R.id.tv_sales, data.getDay_volume());
        }

        // Status "2" and status "1" each prefix the share label with a source name; null or any
        // other value shows the bare share label.
        if ("2".equals(data.getIstmall())) {
            holder.setText(R.id.tv_share, "天猫 | 分享");
        } else if ("1".equals(data.getIstmall())) {
            holder.setText(R.id.tv_share, "淘宝 | 分享");
        } else {
            holder.setText(R.id.tv_share, "分享");
        }
        holder.setTextStrike(R.id.tv_price, "¥" + data.getPrice());
        // Presale "3" shows the sold-out badge and "2" the starting badge; any other non-null
        // value hides it. A null status leaves iv_type as the recycled row had it.
        if (data.getPresellstatus() != null) {
            if ("3".equals(data.getPresellstatus())) {
                holder.setVisibility(R.id.iv_type, true)
                        .setImageResource(R.id.iv_type, R.mipmap.ic_type_sale);
            } else if ("2".equals(data.getPresellstatus())) {
                holder.setVisibility(R.id.iv_type, true)
                        .setImageResource(R.id.iv_type, R.mipmap.ic_type_start);
            } else {
                holder.setVisibility(R.id.iv_type, false);
            }
        }
        // tv_time is shown only for recommend type "4"; a null type leaves the view untouched.
        if (data.getRecommendtype() != null) {
            if ("4".equals(data.getRecommendtype())) {
                holder.setVisibility(R.id.tv_time, true);
            } else {
                holder.setVisibility(R.id.tv_time, false);
            }
        }
        holder.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String isLogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(isLogin)) {
                    Intent intent = new Intent(ctx, ShareActivity.class);
                    // Putting the bean itself as an extra requires HomeGoodsInfo to be
                    // Serializable or Parcelable.
                    intent.putExtra("data", data);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                } else {
                    Intent intent1 = new Intent(ctx, LoginActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent1);
                }
            }
        });

        // The coupon price is price minus coupon value: price "39.9" and coupon "10" show "29.9".
        // The coupon value is a float, so it appears as "¥ 10.0".
        if (data.getPublicCoupons() != null) {
            float v = Float.valueOf(data.getPrice());
            float v1 = Float.valueOf(data.getPublicCoupons().getPrice());
            holder.setText(R.id.tv_coupon_price, fnum.format(v - v1))
                    .setText(R.id.tv_coupon_data, "¥ " + v1);
            holder.setText(R.id.tv_coupon_title, "券后 ¥").
                    setVisibility(R.id.tv_price, true);
            holder.setVisibility(R.id.rl_coupon, true);
        } else {
            //显示普通布局
            holder.setVisibility(R.id.rl_shop, true).
                    setVisibility(R.id.rl_coupon, false);
            // Without a coupon, the struck price is hidden and the raw price string is shown in
            // the coupon-price slot under a bare "¥" title.
            holder.setText(R.id.tv_coupon_title, "¥").
                    setVisibility(R.id.tv_price, false).
                    setText(R.id.tv_coupon_price, data.getPrice());
        }
        // Partner income follows the same rule as the other adapters: visible only for partners
        // with a non-null income string.
        String cr = Utils.getIncomeString(data.getSinglecommission());
        if (Utils.isPartner(ctx) && cr != null) {
            holder.setVisibility(R.id.yugu_income, View.VISIBLE);
            holder.setText(R.id.yugu_income, cr);
        } else {
            holder.setVisibility(R.id.yugu_income, View.GONE);
        }
        // YuGaoAdapter may replace this listener after super.convert for items that have not
        // started yet.
        holder.setOnClickListener(R.id.rl_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("3".equals(data.getPresellstatus())) {
                    DisplayUtil.showLongToast(ctx, "该商品已被抢光，去看看其他商品吧");
                } else {
                    DisplayUtil.gotoDetail(ctx, data);
                }
            }
        });
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }


    /**
     * Stops the countdown of a recycled row so it does not keep ticking for an item no longer
     * shown. It runs only while type is "xianshi", matching where convert started it.
     */
    @Override
    public void onViewRecycled(RecyclerViewHolder holder) {
        super.onViewRecycled(holder);
        if ("xianshi".equals(type)) {
            CountdownView countdownView = (CountdownView) holder.getView(R.id.cv_countdownView);
            if (countdownView != null) {
                countdownView.stop();
            }
        }
    }

    /**
     * A positive remaining time starts the countdown; zero or negative, such as an expired item,
     * stops it and shows all zeros.
     */
    public void refreshTime(final long time, CountdownView countdownView) {
        if (time > 0) {
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
    }

}
