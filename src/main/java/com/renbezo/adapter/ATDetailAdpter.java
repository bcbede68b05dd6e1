/*
 * Fills item_detail_t cards in a RecyclerView from AXianshi goods, showing image, title, struck
 * current price, coupon, price after coupon, sales and two income labels taken from string fields.
 * The istrue flag, fixed at construction, decides whether a card tap opens the goods through
 * AJingXuan.to2 or only shows a toast that the sale has not started. The share area opens
 * H5WebviewActivity when the saved isLogin boolean is true, and WeixinActivity otherwise.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.AXianshi;
import com.renbezo.shoppingdiary.H5WebviewActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.WeixinActivity;
import com.renbezo.utils.DisplayUtil;
import com.renbezo.utils.FenxiangUtil;
import com.renbezo.utils.util.AJingXuan;

import java.text.DecimalFormat;
import java.util.List;

public class ATDetailAdpter extends RecyclerAdapter<AXianshi> {
    private Activity context;
    private SharedPreferences mSharedPreferences;
    private int syindex;
    DecimalFormat fnumData = new DecimalFormat("##0.#");
    private String tkl;

    /**
     * When true, card taps only show the toast that the sale has not started.
     */
    private boolean istrue = false;
    private int index;
    /**
     * Overwritten on every bind, so it holds the bar of the card bound last.
     */
    private ProgressBar progressBar;

    public ATDetailAdpter(boolean istrue, List<AXianshi> list, Activity context) {
        super(context, list, R.layout.item_detail_t);
        // Called once when the adapter is built, not once per card.
        FenxiangUtil.showDialog(context);
        this.context = context;
        this.istrue = istrue;
        // The same login preferences file that the share listener reads isLogin from.
        mSharedPreferences = context.getSharedPreferences("login", context.MODE_PRIVATE);
    }

    @Override
    public void convert(RecyclerViewHolder holder, final AXianshi data) {

        ImageView imagebox = holder.getView(R.id.imagebox);
        TextView bokuan2 = holder.getView(R.id.bokuan2);
        TextView tv_process_title = holder.getView(R.id.process_title);
        progressBar = holder.getView(R.id.progressBar);
        LinearLayout relativ = holder.getView(R.id.relativ);
        TextView xiaoliang = holder.getView(R.id.xiaoliang);
        TextView yugushouyi = holder.getView(R.id.yugushouyi);
        TextView shengjishouyi = holder.getView(R.id.shengjishouyi);

        TextView daoshou2 = holder.getView(R.id.daoshou2);
        TextView tv_price = holder.getView(R.id.tv_price);
        // Runs on every bind; setFlags replaces the paint flags with strike-through plus
        // anti-alias.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                | Paint.ANTI_ALIAS_FLAG); //中划线
        TextView tv_coupon_data = holder.getView(R.id.tv_coupon_data);

        //分享
        LinearLayout fenxiang = holder.getView(R.id.fenxiang);


        //加载商品图片
        String pict_url = data.getPict_url();
        // No placeholder is set, so with an empty URL a recycled card keeps its previous image.
        if (pict_url != null && !pict_url.equals("")) {
            Glide.with(context).load(pict_url)//url
                    .into(imagebox);//显示的控件
        }
        //设置商品标题
        String title = data.getTitle();
        if (title != null && !title.equals("")) {
            bokuan2.setText(title);
        }
        String price = data.getZk_final_price();//现价
        String coupon = data.getCoupon_amount();//优惠券
        // The after-coupon price comes from getLastPrice.
        String qhj = data.getLastPrice();

        String xiaoliang1 = data.getVolume();
        String yulu1 = data.getUser_com();
        String sengji1 = data.getNext_user_com();
        //现价
        if (price != null && !price.equals("")) {
            tv_price.setText("现价¥ " + price);
        }
        //优惠券
        if (coupon != null && !coupon.equals("")) {
            tv_coupon_data.setText("¥" + coupon);
        }
        //券后价
        if (qhj != null && !qhj.equals("")) {
            daoshou2.setText("卷后¥" + qhj);
        }
        //销量
        if (xiaoliang1 != null && !xiaoliang1.equals("")) {
            try {
                // e.g. "15000" becomes 1.5 with the ten-thousand suffix; unparseable text is shown
                // as it is.
                float xl = Float.parseFloat("" + xiaoliang1);
                if (xl >= 10000) {
                    xiaoliang1 = fnumData.format(xl / 10000);
                    xiaoliang.setText("销量：" + xiaoliang1 + "万");
                } else {
                    xiaoliang.setText("销量：" + xiaoliang1);
                }
            } catch (Exception e) {
                xiaoliang.setText("销量：" + xiaoliang1);
            }

        }
        //预估收益
        if (yulu1 != null && !yulu1.equals("0.00")) {
            yugushouyi.setText("预估收益 ¥" + yulu1);
            yugushouyi.setVisibility(View.VISIBLE);
        } else {
            yugushouyi.setVisibility(View.GONE);
        }
        //升级收益
        if (sengji1 != null && !sengji1.equals("0.00")) {
            shengjishouyi.setText("升级赚" + sengji1);
            shengjishouyi.setVisibility(View.VISIBLE);
        } else {
            shengjishouyi.setVisibility(View.GONE);
        }
        //调详情
        relativ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // With istrue false the goods open; with true only a toast appears.
                if (!istrue) {
                    AJingXuan.to2(mContext, data);

                } else {
                    DisplayUtil.showShortToast(mContext, "商品抢购还未开始");
                }
            }
        });
        //分享
        fenxiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read on every tap, so a login made after binding is seen.
                boolean isLogin = mSharedPreferences.getBoolean("isLogin", false);
                Intent intent;
                if (isLogin) {
                    intent = new Intent(context, H5WebviewActivity.class);
                    context.startActivity(intent);
                } else {
                    intent = new Intent(context, WeixinActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }
}
