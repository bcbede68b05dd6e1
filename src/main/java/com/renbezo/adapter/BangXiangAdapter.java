/*
 * Binds GoodsBean items to item_push rows with logo, title, price, a struck-through old price, and
 * a coupon icon shown only when the goods carry public coupons.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.widget.TextView;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
import com.renbezo.bean.GoodsBean;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class BangXiangAdapter extends CommonAdapter<GoodsBean> {


    public BangXiangAdapter(Context context, List<GoodsBean> datas) {
        super(context, datas, R.layout.item_push);
    }

    @Override
    public void convert(ViewHolder helper, GoodsBean item) {
        helper.setImageView(R.id.push_logo,item.getImgurl());
        helper.setText(R.id.push_name, item.getTitle());
        helper.setText(R.id.push_price, "￥" + item.getPrice());

        ((TextView) helper.getView(R.id.push_old_price)).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // setFlags on the line above replaces the paint's flags with strike-through alone, and it
        // runs again on each bind.
        helper.setText(R.id.push_old_price, item.getOldprice());
        // Visibility is set in both branches, so a recycled row does not keep the icon state of an
        // earlier item.
        if (item.getPublicCoupons() == null) {
            helper.setVisibility(R.id.iv_YouHui, false);
        } else {
            helper.setVisibility(R.id.iv_YouHui, true);
        }

    }
}
