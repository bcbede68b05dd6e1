/*
 * Binds SortMapDataBean items to R.layout.item_shop rows through RecyclerAdapter, which calls
 * convert for each bound row. Each constructor works out screenWidth once, and convert uses it to
 * size the image, then fills the title, sales, prices, partner income and either a coupon block or
 * a final-price block. convert also wires two click targets: share, which checks the stored
 * "isLogin" flag, and the item area, which opens the detail view. As a side effect, convert may
 * write qhj back into the bean as its lastPrice.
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
import android.widget.TextView;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.SortMapDataBean;
import com.renbezo.shoppingdiary.LoginActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.SharedPreferencesUtils;
import com.renbezo.utils.Utils;

import java.text.DecimalFormat;
import java.util.List;

public class SortDetailGoodsAdapter extends RecyclerAdapter<SortMapDataBean> {
    DecimalFormat fnum = new DecimalFormat("##0.0");
    /**
     * Prints at most one fraction digit and drops a trailing zero, so 1.5 prints "1.5" and 2.0
     * prints "2"; used for the ten-thousand sales suffix.
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");
    private Context ctx;
    /**
     * Only the three-argument constructor can set this; while it is false, convert hides tv_shop,
     * and nothing here ever shows it again.
     */
    private boolean showShop = false;
    private int screenWidth;

    public SortDetailGoodsAdapter(Context ctx, List<SortMapDataBean> list) {
        super(ctx, list, R.layout.item_shop);
        this.ctx = ctx;
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        // Usable width is the display width minus 20dp. dip2px reads mContext from the base class,
        // which is set by the super call above.
        screenWidth = dm.widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    public SortDetailGoodsAdapter(Context ctx, List<SortMapDataBean> list, boolean showShop) {
        super(ctx, list, R.layout.item_shop);
        this.ctx = ctx;
        this.showShop = showShop;
        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final SortMapDataBean data) {
        RelativeLayout relatcoupon = (RelativeLayout) holder.getView(R.id.relatcoupon);
        ImageView imageView = (ImageView) holder.getView(R.id.iv_img);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.rl_img);
        TextView yongjin = (TextView) holder.getView(R.id.yongjin);
        LinearLayout lineyong = (LinearLayout) holder.getView(R.id.lineyong);

        ViewGroup.LayoutParams imglp = imageView.getLayoutParams();
        ViewGroup.LayoutParams rllp = relativeLayout.getLayoutParams();
        // Image and frame height are half the usable width: a 1080px screen at 3x density gives
        // 1080 - 60 = 1020, so the height is 510px.
        imglp.height = screenWidth / 2;
        rllp.height = screenWidth / 2;
        relativeLayout.setLayoutParams(rllp);
        imageView.setLayoutParams(imglp);
        // The commission row is hidden only when user_com parses to exactly zero; a null user_com
        // takes the else branch and the row is shown.
        if (data.getUser_com() != null && (Double.valueOf(data.getUser_com()) == 0)) {
            lineyong.setVisibility(View.GONE);
        } else {
            yongjin.setText("预估收益 ¥" + data.getUser_com());
            lineyong.setVisibility(View.VISIBLE);
        }



        holder.setText(R.id.tv_title, data.getTitle()).setImageView(R.id.iv_img, R.mipmap.ic_default).setImageView(R.id.iv_img, data.getPict_url(), "");
        if (!showShop) {
            holder.setVisibility(R.id.tv_shop, false);
        }
        try {
            // Concatenating with "" lets any volume type be parsed. 12345 gives 1.2345, shown as
            // "1.2万"; 9999 is shown as is; an unparseable value falls to the catch and is shown
            // raw.
            float v = Float.parseFloat("" + data.getVolume());
            if (v >= 10000) {
                holder.setText(R.id.tv_sales, fnumData.format(v / 10000) + "万");
            } else {
                holder.setText(R.id.tv_sales, data.getVolume() + "");
            }
        }catch (Exception e){
            holder.setText(R.id.tv_sales, data.getVolume()+"");
        }
        // The pre-coupon price is drawn struck through; later steps decide whether it stays
        // visible.
        holder.setTextStrike(R.id.tv_price, "￥" + data.getZk_final_price());

        String cr = Utils.getIncomeString(data.getCommission_rate());
        // Estimated income appears only for partners and only when getIncomeString returns a
        // non-null string; otherwise the view is removed from layout.
        if (Utils.isPartner(ctx) && cr != null) {
            holder.setVisibility(R.id.yugu_income, View.VISIBLE);
            holder.setText(R.id.yugu_income, cr);
        } else {
            holder.setVisibility(R.id.yugu_income, View.GONE);
        }
        // Only the exact string "1" selects the first badge; null or any other value gets the
        // second.
        if (data.getIs_tmall() != null && "1".equals(data.getIs_tmall())) {
            holder.setImageView(R.id.iv_type, R.mipmap.tmall);
        } else {
            holder.setImageView(R.id.iv_type, R.mipmap.tao);
        }

        holder.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login flag is read at click time, not bind time, so logging in after the row
                // is bound takes effect. Only the exact string "true" counts.
                String isLogin = SharedPreferencesUtils.getSharedPreferences("isLogin", mContext);
                if ("true".equals(isLogin)) {
                    DisplayUtil.gotoShare2(ctx, data);
                } else {
                    Intent intent1 = new Intent(ctx, LoginActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required when ctx is not an Activity context.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent1);
                }
            }
        });
        data.getZk_final_price();
         String coupontext = data.getCoupon_amount();
String qhj = data.getQhj();
String juan =  data.getLastPrice();
        String exit = null;
        if (juan != null && !juan.equals("")) {
            exit = juan;
        } else if (qhj != null && !qhj.equals("")) {
            exit = qhj;
            data.setLastPrice(qhj);
        }
        // No coupon means coupon_amount is null, empty or parses to zero. A non-numeric value
        // makes Double.valueOf throw.
        if (coupontext == null || coupontext.isEmpty() || Double.valueOf(coupontext) == 0) {
            //没有优惠券
            relatcoupon.setVisibility(View.INVISIBLE);
            // With no coupon, the struck price is swapped for the final price only when a non-zero
            // final price exists; otherwise tv_price stays as set above.
            if (exit != null && (Double.valueOf(exit) != 0)) {
                holder.setVisibility(R.id.tv_price, View.INVISIBLE);
                holder.setVisibility(R.id.tv_coupon_price, View.VISIBLE);
                holder.setText(R.id.tv_coupon_price, "¥ " + data.getLastPrice());
            }
        } else {
            //有优惠券
            holder.setVisibility(R.id.rl_shop, false)
                    .setVisibility(R.id.rl_coupon, true);
            holder.setText(R.id.tv_coupon_price, "¥ " + exit);
            holder.setText(R.id.tv_coupon_data, "¥ " + coupontext);

            holder.setText(R.id.tv_coupon_title, "券后 ¥").
                    setVisibility(R.id.tv_price, true);
            relatcoupon.setVisibility(View.VISIBLE);
        }
        // Tapping the item body opens the detail screen for this bean, with no login check.
        holder.setOnClickListener(R.id.ll_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.gotoSortDetail(ctx, data);
            }
        });
    }
}
