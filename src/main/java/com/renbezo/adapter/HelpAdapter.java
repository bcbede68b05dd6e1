/*
 * Binds each help-buy request to a recycler row. The row shows the posting date as MM-dd, the
 * demand text, a grid of goods photos and a horizontal strip of labels. Both nested lists get
 * fresh adapters on every bind. With no goods, the grid gets three empty GoodsBean placeholders.
 * With no labels, the strip gets an empty list. The grid and strip are marked disabled, unpressed
 * and non-clickable.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.RecyclerAdapter;
import com.renbezo.base.RecyclerViewHolder;
import com.renbezo.bean.BangGouListBean;
import com.renbezo.bean.GoodsBean;
import com.renbezo.bean.LabelBean;
import com.renbezo.shoppingdiary.R;
import com.renbezo.utils.ui.CustomHorizontalListView;
import com.renbezo.view.MyGridView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class HelpAdapter extends RecyclerAdapter<BangGouListBean>{

    public HelpAdapter(Context context,List<BangGouListBean> datas){
        super(context,datas,R.layout.banggou_item);
    }

    @Override
    public void convert(RecyclerViewHolder holder, BangGouListBean data) {
        SimpleDateFormat format = new SimpleDateFormat("MM-dd");
        // The insert time is in seconds and is multiplied by 1000 for Date. For example, "3600"
        // becomes 3,600,000 ms.
        holder.setText(R.id.tv_time,format.format(new Date(Long.parseLong(data.getInsertTime())*1000)));
        holder.setText(R.id.tv_title,data.getDemands());

        BangGouPhotoAdapter adapter;
        // A null or empty goods list gives the grid three placeholder items instead of none.
        if (data.getGoods() == null || data.getGoods().size() <= 0) {
            List<GoodsBean> list = new ArrayList<>();
            list.add(new GoodsBean());
            list.add(new GoodsBean());
            list.add(new GoodsBean());
            adapter = new BangGouPhotoAdapter(mContext, list);
        } else {
            adapter = new BangGouPhotoAdapter(mContext, data.getGoods());
        }
        MyGridView gridView = (MyGridView) holder.getView(R.id.gv_photo);
        gridView.setClickable(false);
        gridView.setPressed(false);
        gridView.setEnabled(false);
        holder.setGridViewAdapter(R.id.gv_photo,adapter);

        BangGouLabelAdapter bangGouLabelAdapter;
        // A null or empty label list gives the strip an empty adapter, so no stale labels remain
        // from a recycled row.
        if (data.getLabel() == null || data.getLabel().size() <= 0) {
            ArrayList<LabelBean> list = new ArrayList<>();

            bangGouLabelAdapter = new BangGouLabelAdapter(mContext, list);
        } else {
            bangGouLabelAdapter = new BangGouLabelAdapter(mContext, data.getLabel());
        }

        // The label strip is configured directly on the view because the holder's helper is only
        // used for the grid.
        CustomHorizontalListView horizontalListView = (CustomHorizontalListView) holder.getView(R.id.horizontal_lv);
        horizontalListView.setEnabled(false);
        horizontalListView.setPressed(false);
        horizontalListView.setClickable(false);
        horizontalListView.setAdapter(bangGouLabelAdapter);
    }
}
