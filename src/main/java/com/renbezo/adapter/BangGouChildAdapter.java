/*
 * Fills a grid with at most nine goods from a BangGouXiangBean, each shown as a picture and price.
 * Tapping a picture copies the goods' ids and click URL into a HomeGoodsInfo and opens
 * WebTaoActivity with it under the extra "good". When the list holds more than nine goods, the
 * ninth cell also shows a more button that opens BangXiangActivity for the list's id with type 2.
 * The ViewHolder is kept under the R.id.tag key, not the plain view tag.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.bean.BangGouXiangBean;
import com.renbezo.bean.GoodsBean;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.bean.YouHuiPublicCoupons;
import com.renbezo.shoppingdiary.BangXiangActivity;
import com.renbezo.shoppingdiary.R;
import com.renbezo.shoppingdiary.WebTaoActivity;

public class BangGouChildAdapter extends BaseAdapter {

    private BangGouXiangBean bangBean;
    private Context context;

    public BangGouChildAdapter(Context mContext, BangGouXiangBean bangBean) {
        this.context = mContext;
        this.bangBean = bangBean;
    }

    @Override
    public int getCount() {
        // Caps the grid at nine cells: 12 goods give 9, while 5 goods give 5.
        if (bangBean.getData().getList().getGoods().size() > 9) {
            return 9;
        } else {
            return bangBean.getData().getList().getGoods().size();
        }
    }

    @Override
    public Object getItem(int i) {

        return bangBean.getData().getList().getGoods().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {

            holder = new ViewHolder();
            view = View.inflate(context, R.layout.item_child_2, null);

            holder.mGoodImg = (ImageView) view.findViewById(R.id.bg_child_img);
            holder.mGoodsPrice = (TextView) view.findViewById(R.id.bg_child_price);
            holder.mMoreBtn = (TextView) view.findViewById(R.id.bang_more);

            view.setTag(R.id.tag, holder);
        } else {
            holder = (ViewHolder) view.getTag(R.id.tag);
        }

        holder.mGoodsPrice.setText("￥" + bangBean.getData().getList().getGoods().get(i).getPrice());
        String img = bangBean.getData().getList().getGoods().get(i).getImgurl();
        // Glide is tied to the application context, so these loads do not follow an activity's
        // lifecycle; SOURCE caching keeps the original image on disk.
        Glide.with(context.getApplicationContext())
                .load(img)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mGoodImg);
        // Captured as final so the click listener opens the goods bound at this position.
        final GoodsBean goodsBean = bangBean.getData().getList().getGoods().get(i);
        holder.mGoodImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //构造商品信息
                HomeGoodsInfo goodmInfo = new HomeGoodsInfo();

                goodmInfo.setMm_pid(goodsBean.getMm_pid());
                goodmInfo.setUsesdk(goodsBean.isUsesdk());
                goodmInfo.setNum_iid(goodsBean.getNum_iid()); //商品详情的id
                goodmInfo.setClickurl(goodsBean.getClickurl());
                // Coupon presence is marked with a new, empty YouHuiPublicCoupons; none of the
                // goods' coupon fields are copied into it.
                if (goodsBean.getPublicCoupons() != null) {
                    goodmInfo.setPublicCoupons(new YouHuiPublicCoupons());
                }
                //加载商品详情
                Intent intent = new Intent(context, WebTaoActivity.class);
                intent.putExtra("good", goodmInfo);
                // NEW_TASK lets startActivity work when the adapter was given a context that is
                // not an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        });

        if (bangBean.getData().getList().getGoods().size() > 9) {
            // Position 8 is the last of the nine cells shown, so the more button sits on the final
            // visible item.
            if (i == 8) {
                holder.mMoreBtn.setVisibility(View.VISIBLE);
                holder.mMoreBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, BangXiangActivity.class);
                        intent.putExtra("demid", bangBean.getData().getList().getId());
                        intent.putExtra("type", 2);
                        context.startActivity(intent);
                    }
                });
            }
        } else {
            // With nine or fewer goods the button is hidden on every cell.
            holder.mMoreBtn.setVisibility(View.GONE);
        }

        return view;
    }

    class ViewHolder {
        TextView mGoodsName;
        TextView mDianzan;
        TextView mDianzanNum;
        TextView mShare;
        TextView mGoodsPrice;
        Button mShop;
        TextView mShouCangNum;
        TextView mShouCang;
        TextView mShouJiYouHui;
        TextView mOldPrice;
        ImageView mGoodImg;
        TextView mMoreBtn;
        RelativeLayout mYHr;
        RelativeLayout mRL;
        FrameLayout mfram;
    }
}
