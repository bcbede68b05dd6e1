/*
 * Binds collected goods into item_collect rows using the shared RecyclerAdapter base, which drives
 * convert once for each bound item.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class CollectionAdapter extends RecyclerAdapter<HomeGoodsInfo> {

    public CollectionAdapter(Context context, List<HomeGoodsInfo> list) {
        super(context, list, R.layout.item_collect);
    }

    @Override
    public void convert(RecyclerViewHolder holder, HomeGoodsInfo data) {
        // The default image is set first and then the URL, so the row shows a placeholder instead
        // of a stale image while loading.
        holder.setImageView(R.id.collect_item_goods_imag, R.mipmap.ic_default)
                .setImageView(R.id.collect_item_goods_imag, data.getImgurl())
                .setText(R.id.collect_item_name_tv, data.getTitle())
                .setText(R.id.collect_price_tv, data.getPrice())
                .setText(R.id.collect_oldPrice_tv, "￥"+data.getOldprice());

        // Coupon badge shown with its amount only when coupons exist; otherwise hidden so recycled
        // rows don't keep it.
        if (data.getPublicCoupons() != null) {
            holder.setVisible(R.id.collect_item__youhui_r, true)
            .setText(R.id.collect_item_youhui_num, "内部券" + data.getPublicCoupons().getPrice() + "元");

        } else {
            holder.setVisible(R.id.collect_item__youhui_r, false);
        }

    }
}
