/*
 * Shows the other goods from a scan result in the item_search__activity layout. getView reuses a
 * recycled row when one is given, then binds the title, old price, image, source icon, sales count
 * and price. When the item has public coupon data, the price shown is the item price minus the
 * coupon price, and a tap opens YouHuiActivity. Otherwise the raw price is shown, and a tap opens
 * ShoppingActivity with only the click URL.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.ScanBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.ShoppingActivity;
import com.renbezo.shoppingdiary.YouHuiActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SaomiaoAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * The list is stored as passed, so the adapter always reads the caller's list.
     */
    private ArrayList<ScanBean.ScanData.OtherGoods> scanList;
    private Context ctx;

    public SaomiaoAdapter(Context context, ArrayList<ScanBean.ScanData.OtherGoods> list) {
        this.scanList = list;
        this.ctx = context;
    }

    @Override
    public int getCount() {
        return scanList.size();
    }

    @Override
    public Object getItem(int i) {
        return scanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder viewHolder;

        // Views are looked up only once per new row and kept in the view's tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            viewHolder = new ViewHolder();

            convertView = View.inflate(ctx, R.layout.item_search__activity, null);

            viewHolder.mGoodsnameTv = (TextView) convertView.findViewById(R.id.s_item_name_tv);//商品名称
            viewHolder.mGoodsImag = (ImageView) convertView.findViewById(R.id.s_item_goods_imag);//图片
            viewHolder.mGoodsPriceTv = (TextView) convertView.findViewById(R.id.s_price_tv);//商品价钱
            viewHolder.mGoodsOldPrice = (TextView) convertView.findViewById(R.id.s_oldPrice_tv);//商品原价
            // This is set once at creation, so the strike-through stays for every item the row
            // later shows.
            viewHolder.mGoodsOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置折扣线（中横线）

            viewHolder.mFuHaoTv1 = (TextView) convertView.findViewById(R.id.s_tv1);//商品原价符号

            viewHolder.mResource = (ImageView) convertView.findViewById(R.id.s_item_resource_img);//商品来源 天猫 旗舰版
            viewHolder.mVolumeTv = (TextView) convertView.findViewById(R.id.s_item_volume_tv);//销售量 X人在购买

            // 手机专享 根据有优惠券显示
            viewHolder.mShouJiYouHui = (ImageView) convertView.findViewById(R.id.s_item_phoneYouHui);

            viewHolder.mSRr = (RelativeLayout) convertView.findViewById(R.id.s_item_rl1);
            convertView.setTag(viewHolder);
        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.mGoodsnameTv.setText(scanList.get(position).getTitle());
        viewHolder.mGoodsOldPrice.setText("￥" + scanList.get(position).getOldprice());
        //图片的处理
        Log.e("", "searchResultList.get(position).getImgurl()" + scanList.get(position).getImgurl());
        String imgurl = scanList.get(position).getImgurl();

        // Glide loads the picture asynchronously and keeps the downloaded original in its disk
        // cache.
        Glide.with(ctx).load(imgurl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.mGoodsImag);


        // "1" picks the tao image and "2" the tmall image; any other value sets no image here, so
        // the view keeps what it showed before.
        if ("1".equals(scanList.get(position).getIstmall())) {

            viewHolder.mResource.setImageResource(R.mipmap.tao);
        } else if ("2".equals(scanList.get(position).getIstmall())) {

            viewHolder.mResource.setImageResource(R.mipmap.tmall);
        }
        //销售量为0时不显示，否则显示出来
        if (!"0".equals(scanList.get(position).getDay_volume())) {

            viewHolder.mVolumeTv.setVisibility(View.VISIBLE);
            viewHolder.mVolumeTv.setText("已有" + scanList.get(position).getDay_volume() + "人购买");

        } else {

            viewHolder.mVolumeTv.setVisibility(View.GONE);
        }

        //计算出价格
        if ((scanList.get(position).getPublicCoupons() != null)) {
            viewHolder.mShouJiYouHui.setVisibility(View.VISIBLE);

            // Both prices are parsed with Float.valueOf, which throws NumberFormatException on
            // text that is not a number.
            float goodsPrice = Float.valueOf(scanList.get(position).getPrice());
            float quanPrice = Float.valueOf(scanList.get(position).getPublicCoupons().getPrice());

            // With price "29.9" and coupon "10", the difference formats as "19.9", which gives
            // "￥19.9". A whole result such as 20 shows as "20.0", and a coupon larger than the
            // price gives a negative value such as "-5.0".
            DecimalFormat df = new DecimalFormat("##0.0");//格式化小数

            String shouJiPrice = "￥" + (df.format(goodsPrice - quanPrice));
            SpannableString spannableString = new SpannableString(shouJiPrice);

            // The 18-pixel size covers only the first character, the currency sign, so the sign is
            // sized apart from the digits.
            spannableString.setSpan(new AbsoluteSizeSpan(18), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//文字前部分变小
            viewHolder.mGoodsPriceTv.setText(spannableString);

            // Each bind sets a new listener, so a tap always carries the item now at this
            // position.
            viewHolder.mSRr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ctx, YouHuiActivity.class);

                    // Unlike the coupon-free branch, this intent also passes the special link
                    // flag, the coupon page URL and the image URL.
                    intent.putExtra("is_speciallink", scanList.get(position).getIs_speciallink());//是否是超级链接
                    intent.putExtra("wapurl", scanList.get(position).getPublicCoupons().getWapurl());
                    intent.putExtra("clickurl", scanList.get(position).getClickurl());
                    intent.putExtra("imagurl", scanList.get(position).getImgurl());
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    ctx.startActivity(intent);
                }
            });


        } else {

            // Without a coupon, the price string is shown as is, with no currency sign or
            // formatting.
            viewHolder.mGoodsPriceTv.setText(scanList.get(position).getPrice());

            viewHolder.mShouJiYouHui.setVisibility(View.GONE);

            //进入produt详情
            viewHolder.mSRr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(ctx, ShoppingActivity.class);

                    intent.putExtra("clickurl", scanList.get(position).getClickurl());

                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    ctx.startActivity(intent);
                }
            });

        }

        return convertView;

    }

    /**
     * Caches a row's child views so a recycled row can be rebound without looking them up again.
     */
    private class ViewHolder {

        TextView mRemendTv;//推广的tv
        ImageView mLiKeGouMaiImag;//立刻购买图片

        //图片
        ImageView mGoodsImag;

        ImageView mPCYouHui;//pc优惠券

        //项目名字
        TextView mGoodsnameTv;

        //项目价格
        TextView mGoodsPriceTv;

        //项目原价
        TextView mGoodsOldPrice;

        //原价符号
        TextView mFuHaoTv1;

        ImageView mResource;//商品来源图片
        TextView mVolumeTv;//销售量 X人在购买

        // 手机专享
        ImageView mShouJiYouHui;
        TextView tv;//手机专享中间文字

        RelativeLayout mSRr;
    }

    @Override
    public void onClick(View view) {

    }
}
