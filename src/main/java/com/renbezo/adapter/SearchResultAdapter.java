/*
 * Shows search result goods in the item_search__activity layout, one HomeGoodsInfo per row.
 * getView reuses a recycled row when one is given and binds the title, old price, image, source
 * icon, sales count and price. With public coupon data, the price shown is the item price minus
 * the coupon price. In either case a tap opens WebTaoActivity with the whole item under the key
 * "good", found through a position stored in the row's tag.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.WebTaoActivity;
import com.renbezo.utils.Utils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.List;

/**
 * 搜索结果适配器
 */
public class SearchResultAdapter extends BaseAdapter {
    /**
     * The list is held by reference, so the adapter always reads the list the caller passed.
     */
    private List<HomeGoodsInfo> searchResultList;
    private Context ctx;
    // 弹出提示消息的handler
    private Handler handler = new Handler() {
        // This runs on the looper of the thread that created the adapter, because the Handler is
        // built with no looper argument. Only what 0 shows a toast, and its obj must be a String
        // or the cast throws ClassCastException.
        @Override
        public void handleMessage(Message msg) {
            // 消息类型为0时
            if (msg.what == 0) {
                // 取出要显示的文字
                String blog = (String) msg.obj;
                // 弹出吐司
                Toast.makeText(ctx, blog, Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 搜索结果适配器构造函数
     *
     * @param ctx
     */
    public SearchResultAdapter(List<HomeGoodsInfo> searchResultlist, Context ctx) {
        // The argument order is list first, then context.
        this.searchResultList = searchResultlist;
        this.ctx = ctx;
    }

    @Override
    public int getCount() {
        return searchResultList.size();
    }

    @Override
    public Object getItem(int i) {
        return searchResultList.get(i);
    }

    @Override
    public long getItemId(int i) {

        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        SearchResultAdapter.ViewHolder viewHolder;

        // Views are looked up only once per new row and kept in the view's tag; recycled rows
        // reuse that holder.
        if (convertView == null) {
            viewHolder = new SearchResultAdapter.ViewHolder();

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

            viewHolder = (SearchResultAdapter.ViewHolder) convertView.getTag();
        }


        viewHolder.mGoodsnameTv.setText(searchResultList.get(position).getTitle());
        viewHolder.mGoodsOldPrice.setText("￥" + searchResultList.get(position).getOldprice());
        //图片的处理
        Log.e("", "searchResultList.get(position).getImgurl()" + searchResultList.get(position).getImgurl());
        String imgurl = searchResultList.get(position).getImgurl();

        Glide.with(ctx).load(imgurl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(viewHolder.mGoodsImag);


        // "1" picks the tao image and "2" the tmall image; any other value sets no image here.
        if ("1".equals(searchResultList.get(position).getIstmall())) {

            viewHolder.mResource.setImageResource(R.mipmap.tao);
        } else if ("2".equals(searchResultList.get(position).getIstmall())) {

            viewHolder.mResource.setImageResource(R.mipmap.tmall);
        }

        String day_volume = searchResultList.get(position).getDay_volume();

        // The count is shown only when Utils.parseInt gives a number above zero, so "0" hides it.
        if (Utils.parseInt(day_volume) > 0) {

            viewHolder.mVolumeTv.setVisibility(View.VISIBLE);
            viewHolder.mVolumeTv.setText("已有" + day_volume + "人购买");

        } else {

            viewHolder.mVolumeTv.setVisibility(View.GONE);
        }

        //判断内部券是否有
        if (searchResultList.get(position).getPublicCoupons() != null) {
            viewHolder.mShouJiYouHui.setVisibility(View.VISIBLE);

            // Float.valueOf throws NumberFormatException when either price is not a number.
            float goodsPrice = Float.valueOf(searchResultList.get(position).getPrice());
            float quanPrice = Float.valueOf(searchResultList.get(position).getPublicCoupons().getPrice());

            DecimalFormat df = new DecimalFormat("##0.0");//格式化小数

            // No currency sign or size span is added. Price "29.9" with coupon "10" shows "19.9",
            // and a whole result of 20 shows "20.0".
            String shouJiPrice = df.format(goodsPrice - quanPrice);
            SpannableString spannableString = new SpannableString(shouJiPrice);

            viewHolder.mGoodsPriceTv.setText(spannableString);
            // The position goes in the row's tag, so the listener reads the row's current position
            // when the row is tapped.
            viewHolder.mSRr.setTag(position);
            viewHolder.mSRr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This local hides the getView parameter and takes its value from the tag
                    // instead.
                    int position = (int) view.getTag();
                    Intent intent = new Intent(ctx, WebTaoActivity.class);

                    // The item is passed whole under "good"; the cast needs HomeGoodsInfo to be
                    // Serializable, or it throws ClassCastException.
                    intent.putExtra("good", (Serializable) searchResultList.get(position));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    ctx.startActivity(intent);
                }
            });

        } else {

            // Without a coupon, the price string is shown unformatted, and the tap still leads to
            // the same WebTaoActivity page.
            viewHolder.mGoodsPriceTv.setText(searchResultList.get(position).getPrice());
            viewHolder.mShouJiYouHui.setVisibility(View.GONE);

            //进入produt详情
            viewHolder.mSRr.setTag(position);
            viewHolder.mSRr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int position = (int) view.getTag();
                    Intent intent = new Intent(ctx, WebTaoActivity.class);

                    intent.putExtra("good", (Serializable) searchResultList.get(position));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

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

        //图片
        ImageView mGoodsImag;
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

        // 手机专享中间文字
        TextView tv;
        //立刻购买图片
        ImageView mLiKeGouMaiImag;

        ImageView mPCYouHui;//pc优惠券

        TextView mRemendTv;//推广的tv

        RelativeLayout mSRr;
    }

}
