/*
 * Fills item_shop cards in a RecyclerView from MapDataBean goods through the project's
 * RecyclerAdapter, where convert binds one bean to one holder. The image area is sized to half of
 * the screen width less 20dp. convert shows or hides the estimated income, coupon block, prices
 * and shop label from the bean's string fields and scales large sales counts. It also wires a
 * share tap, which needs the saved login flag, and a card tap that opens the detail page.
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

public class AJingXuanAdapter extends RecyclerAdapter<MapDataBean> {
    DecimalFormat fnum = new DecimalFormat("##0.0");
    DecimalFormat fnumData = new DecimalFormat("##0.#");
    /**
     * Stays false unless the three-argument constructor passes true; when false, the shop label is
     * hidden on every bind.
     */
    private boolean showShop = false;
    private Context ctx;
    /**
     * The screen width in pixels less DisplayUtil.dip2px of 20; if that gives 60 on a 1080 px
     * screen, the value is 1020 and images are 510 px high.
     */
    private int screenWidth;

    public AJingXuanAdapter(Activity ctx, List<MapDataBean> mData, boolean showShop) {

        super(ctx, mData, R.layout.item_shop);
        this.ctx = ctx;
        this.showShop = showShop;
        screenWidth = ctx.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);

    }

    /**
     * This constructor leaves showShop false.
     */
    public AJingXuanAdapter(Context context, List<MapDataBean> mData) {

        super(context, mData, R.layout.item_shop);
        this.ctx = context;
        screenWidth = context.getResources().getDisplayMetrics().widthPixels - DisplayUtil.dip2px(mContext, 20);
    }

    @Override
    public void convert(RecyclerViewHolder helper, final MapDataBean data) {

        RelativeLayout relatcoupon = helper.getView(R.id.relatcoupon);

        LinearLayout lineyong = helper.getView(R.id.lineyong);
        TextView yongjin = helper.getView(R.id.yongjin);


        ImageView imageview = helper.getView(R.id.iv_img);
        RelativeLayout rl_img = helper.getView(R.id.rl_img);
        ViewGroup.LayoutParams para = imageview.getLayoutParams(); //得到控件的LayoutParams
        ViewGroup.LayoutParams rl_img_para = rl_img.getLayoutParams();
        // Both the image and its container get the same height, half the usable width, whatever
        // the XML says.
        para.height = screenWidth / 2;
        rl_img_para.height = screenWidth / 2;
        rl_img.setLayoutParams(rl_img_para);
        imageview.setLayoutParams(para);

        //预估收益
        if (data.getUser_com() != null && Double.valueOf(data.getUser_com()) == 0) {
            lineyong.setVisibility(View.GONE);
        } else {
            yongjin.setText("预估收益 ¥" + data.getUser_com());
            lineyong.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.tv_title, data.getTitle())
                .setImageView(R.id.iv_img, R.mipmap.ic_default)
                .setImageView(R.id.iv_img, data.getPict_url(), "");
        // This branch only hides; with showShop true, tv_shop keeps the visibility it already has.
        if (!showShop) {
            helper.setVisibility(R.id.tv_shop, false);
        }
        //销量处理
        try {
            // The empty-string prefix turns the volume into text before parsing; e.g. 123456 gives
            // 12.3456, printed as 12.3 with the ten-thousand suffix.
            float volume = Float.parseFloat("" + data.getVolume());
            if (volume >= 10000) {
                helper.setText(R.id.tv_sales, fnumData.format(volume / 10000) + "万");
            } else {
                helper.setText(R.id.tv_sales, "" + data.getVolume());
            }
        }catch (Exception e){
            helper.setText(R.id.tv_sales, "" + data.getVolume());
        }


        helper.setTextStrike(R.id.tv_price, "￥"+data.getZk_final_price());

        //预估收益
        String yugu_income = Utils.getIncomeString(data.getCommission_rate());
        if (Utils.isPartner(ctx) && yugu_income != null) {
            helper.setVisibility(R.id.yugu_income, View.VISIBLE);
            helper.setText(R.id.yugu_income, yugu_income);
        } else {
            helper.setVisibility(R.id.yugu_income, View.GONE);
        }


        // Only the exact string "1" picks the Tmall badge; null or any other value gets the Taobao
        // one.
        if (data.getIs_tmall() != null && "1".equals(data.getIs_tmall())) {
            //天猫
            helper.setImageView(R.id.iv_type, R.mipmap.tmall);
        } else {
            //淘宝
            helper.setImageView(R.id.iv_type, R.mipmap.tao);
        }


        //分享事件
        helper.setOnClickListener(R.id.rl_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /***
                 * 分享逻辑
                 */
                boolean isLogin = "true".equals(SharedPreferencesUtils.getSharedPreferences("isLogin", mContext));
                if (isLogin) {
                    DisplayUtil.gotoShare1(ctx, data);
                } else {
                    Intent intent = new Intent(ctx, LoginActivity.class);
                    // NEW_TASK is needed because ctx may be a plain Context from the second
                    // constructor, not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }


            }
        });
        String price = data.getZk_final_price();//现价
        String coupon = data.getCoupon_amount();//优惠券
        String qhj = data.getQhj();
        // A nonzero coupon shows the coupon block with the price after coupon. Otherwise the
        // coupon block is made invisible but keeps its space, and a nonzero qhj replaces the
        // struck price. Both Double.valueOf calls throw on non-numeric text.
        if (coupon != null && Double.valueOf(coupon) != 0) {
            helper.setVisibility(R.id.rl_shop, false);
            helper.setVisibility(R.id.rl_coupon, true);
            helper.setText(R.id.tv_coupon_price, "¥ " + qhj)
                    .setText(R.id.tv_coupon_data, "¥ " + coupon);
            helper.setText(R.id.tv_coupon_title, "券后 ¥").setVisibility(R.id.tv_price, true);
            relatcoupon.setVisibility(View.VISIBLE);
        } else {
            relatcoupon.setVisibility(View.INVISIBLE);
            helper.setVisibility(R.id.tv_price, View.VISIBLE);
            if (qhj != null && Double.valueOf(qhj) != 0) {
                helper.setVisibility(R.id.tv_price, View.INVISIBLE);
                helper.setVisibility(R.id.tv_coupon_price, View.VISIBLE);
                helper.setText(R.id.tv_coupon_price, "¥ " + qhj);
            }
        }
        // The whole card opens the detail page with the same bean.
        helper.setOnClickListener(R.id.ll_shop, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DisplayUtil.gotoDetailNotJingXuan(ctx, data);
            }
        });
    }


}
