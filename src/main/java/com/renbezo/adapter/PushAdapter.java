/*
 * Binds goods to item_push rows through CommonAdapter, which calls convert with the item for each
 * row. It fills the image from the URL, the title, the price with a currency sign and the
 * struck-through old price. The coupon icon is shown only when the item has public coupon data.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class PushAdapter extends CommonAdapter<HomeGoodsInfo> {

    public PushAdapter(Context context, List<HomeGoodsInfo> velist) {
        super(context, velist, R.layout.item_push);
    }

    @Override
    public void convert(ViewHolder holder, HomeGoodsInfo velist) {

        holder.setImageView(R.id.push_logo, velist.getImgurl());

        holder.setText(R.id.push_name, velist.getTitle());

        holder.setText(R.id.push_price, "￥" + velist.getPrice());

        TextView tv = (TextView) holder.getView(R.id.push_old_price);

        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置中划线
        holder.setText(R.id.push_old_price, velist.getOldprice());

        if (velist.getPublicCoupons() == null) {

            holder.setVisibility(R.id.iv_YouHui, false);
        } else {

            holder.setVisibility(R.id.iv_YouHui, true);
        }
    }

}
