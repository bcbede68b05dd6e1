/*
 * Binds each JifenGood item to a single-image card, loading the item's image URL with the
 * item_shop_bg mipmap passed alongside to setImageView.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.JifenGood;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class ShopExAdapter extends RecyclerAdapter<JifenGood> {

    public ShopExAdapter(Context context, List<JifenGood> list) {
        super(context, list, R.layout.item_shop_exchange);
    }

    @Override
    public void convert(RecyclerViewHolder holder, JifenGood data) {
        holder.setImageView(R.id.iv, data.getImg(), R.mipmap.item_shop_bg);
    }
}
