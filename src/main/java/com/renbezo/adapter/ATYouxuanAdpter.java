/*
 * Backs a list view with AYouxuan products, turning each into a row with picture, title, final
 * price, struck-through original price, sales count, coupon amount and estimated earnings. getView
 * inflates item_youxuan_t only when no recycled view is passed in, keeps its widgets in a ViewId
 * stored as the view tag, and then rebinds every field from the item at the given position. A
 * missing or empty title or price falls back to fixed text. The coupon and earnings areas are
 * hidden instead of being shown blank. Tapping the row's ll_shop area hands the current item to
 * AJingXuan.to3.
 */
package com.renbezo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.renbezo.bean.AYouxuan;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.util.AJingXuan;

import java.text.DecimalFormat;
import java.util.List;

public class ATYouxuanAdpter extends BaseAdapter {

    private Context context;

    private List<AYouxuan> list;

    /**
     * Keeps at most one decimal digit and drops a zero fraction, so 1.0 prints as 1; it is used
     * only for the ten-thousand sales display.
     */
    DecimalFormat fnumData = new DecimalFormat("##0.#");

    public ATYouxuanAdpter(Activity activity, List<AYouxuan> list) {
        this.context=activity;
        this.list=list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewId viewId;
        //先管理ViewId
        if (convertView == null) {
            viewId=new ViewId();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_youxuan_t, null);
            viewId.iv_img= (ImageView) convertView.findViewById(R.id.iv_img);
            viewId.tv_title= (TextView) convertView.findViewById(R.id.tv_title);
            viewId.tv_title2= (TextView) convertView.findViewById(R.id.tv_title2);
            viewId.daoshou2= (TextView) convertView.findViewById(R.id.daoshou2);
            viewId.tv_sales= (TextView) convertView.findViewById(R.id.tv_sales);
            viewId.tv_coupon_data= (TextView) convertView.findViewById(R.id.tv_coupon_data);
            viewId.yongjin= (TextView) convertView.findViewById(R.id.yongjin);
            viewId.tv_price= (TextView) convertView.findViewById(R.id.tv_price);
            viewId.ll_shop= (LinearLayout) convertView.findViewById(R.id.ll_shop);
            // The flags are set only when a row is first inflated, because a recycled view keeps
            // its paint; setFlags replaces all earlier paint flags, which is why anti-aliasing is
            // set again beside the strike-through.
            viewId.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            viewId.relatcoupon= (RelativeLayout) convertView.findViewById(R.id.relatcoupon);

            // The holder rides on the view tag, so a recycled convertView skips the findViewById
            // lookups.
            convertView.setTag(viewId);
        }else{
            viewId= (ViewId) convertView.getTag();
        }

        if (list != null) {
            //加载商品图片
            String url = list.get(position).getPict_url(); //返回的是图片的地址
            //加载网络图片
            Glide.with(context).load(url).placeholder(R.mipmap.ic_default).
                    skipMemoryCache(true).into(viewId.iv_img);
            //title
            String title = list.get(position).getTitle();
            if (title == null || title.equals("")) {
                viewId.tv_title.setText("无"); //判断我们取到得数据是否位null或者空字符串
            } else {
                viewId.tv_title.setText(title);
            }
            String price = list.get(position).getQhj();
            if (price == null || price.equals("")) {
                viewId.daoshou2.setText("¥0.00");
            } else {
                viewId.daoshou2.setText("¥" + price);
            }
            //原价
            String price2 = list.get(position).getZk_final_price();
            if (price2 == null || price2.equals("")) {
                viewId.tv_price.setText("¥0.00"); //判断我们取到得数据是否位null或者空字符串
            } else {
                viewId.tv_price.setText("¥" + price2);
            }
            //销量

            try {
                // Volume is turned into text first, so whatever type getVolume returns goes
                // through the same parse (null becomes "null"); text that is not a number lands in
                // the catch and is shown as it is.
                float aFloat =  Float.parseFloat(""+list.get(position).getVolume());
                // From 10000 up the count is shown in ten-thousands: 12345 / 10000 = 1.2345,
                // formatted as 1.2 and followed by 万人已买.
                if(aFloat>=10000){
                    String s = fnumData.format(aFloat / 10000);
                    viewId.tv_sales.setText(s+"万人已买");
                }else {
                    viewId.tv_sales.setText(list.get(position).getVolume()+"人已买");
                }
            }catch (Exception e){
                viewId.tv_sales.setText(list.get(position).getVolume()+"人已买");
            }
            //优惠券
            String couponprice = list.get(position).getCoupon_amount();
            // The block is hidden for a missing amount and explicitly shown otherwise, because a
            // recycled row may have hidden it for an earlier item.
            if (couponprice == null || couponprice.equals("") ) {
                viewId.relatcoupon.setVisibility(View.GONE);
            } else {
                viewId.relatcoupon.setVisibility(View.VISIBLE);
                viewId.tv_coupon_data.setText("¥" + couponprice);
            }
            //预估收益
            String com = list.get(position).getUser_com();
            // Null and empty are checked first, so the parse only ever sees non-empty text. A value
            // of zero, or text that isn't a number, also hides the earnings line.
            if (com == null || com.equals("") || isZeroOrNotNumber(com)) {
                viewId.yongjin.setVisibility(View.GONE);
            } else {
                viewId.yongjin.setVisibility(View.VISIBLE);
                viewId.yongjin.setText("预估收益 ¥" + com);
            }

            // A new listener is set on each bind, so a recycled row opens the item now at this
            // position, not the one it first showed.
            viewId.ll_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //商品详情
                    AJingXuan.to3(context, list.get(position));
                }
            });
        }
        return convertView;
    }

    /**
     * Parses with Double.parseDouble: "0" and "0.00" give true, "abc" gives true through the
     * NumberFormatException, and "1.5" gives false.
     */
    private static boolean isZeroOrNotNumber(String s) {
        try {
            return Double.parseDouble(s) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /**
     * Caches a row's widgets once per inflated view; getView reads them back from the view tag on
     * later binds.
     */
    class ViewId {
        ImageView iv_img;
        TextView tv_title;
        TextView tv_title2;
        TextView daoshou2;
        TextView tv_sales;
        TextView tv_coupon_data;
        TextView yongjin;
        TextView tv_price;
        LinearLayout ll_shop;
        RelativeLayout relatcoupon;
    }

}
