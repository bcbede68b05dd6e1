/*
 * Adapts a list of AShouyi records to item_ashouyimingxi rows through the project's
 * RecyclerAdapter.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.AShouyi;
import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.shoppingdiary.R;

import java.util.List;

public class AShouyiAdpter extends RecyclerAdapter<AShouyi> {
    private Context context;
    public AShouyiAdpter(List<AShouyi> mData, Context context) {
        super(context, mData, R.layout.item_ashouyimingxi);
        this.context = context;
    }

    /**
     * Binds nothing, so each row shows only what the layout itself holds.
     */
    @Override
    public void convert(RecyclerViewHolder helper, final AShouyi data) {
    }
}
