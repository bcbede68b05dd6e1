/*
 * Shows a list of collected goods backed by a list of HomeGoodsInfo. getView inflates an
 * item_collect row only when no recycled row is supplied, and caches the row's child views in a
 * ViewHolder stored as its tag. It then binds the image through Glide, the title, the price, a
 * struck-through old price and an optional coupon badge. A separate map from row position to
 * boolean holds checkbox state; configCheckMap fills it and getCheckMap hands it out, while remove
 * edits only the data list.
 */
package com.renbezo.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renbezo.application.MyApplication;
import com.renbezo.bean.HomeGoodsInfo;
import com.renbezo.shoppingdiary.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectAdapter extends BaseAdapter {
    /**
     * Starts empty, so an adapter built with the Context and MyApplication constructor reports
     * zero rows until items are added to this list.
     */
    private List<HomeGoodsInfo> collectList = new ArrayList<>();
    /**
     * Keys are row positions, not goods, so an entry refers to whatever item currently sits at
     * that index.
     */
    private Map<Integer, Boolean> isCheckMap = new HashMap<>();
    private LayoutInflater layoutInflater = null;
    private MyApplication app;
    private Context context;
    private View view;

    public CollectAdapter(Context context, MyApplication app) {
        layoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.app = app;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to it show up
     * here. layoutInflater stays null, which getView tolerates because it inflates through
     * View.inflate.
     */
    public CollectAdapter(Context context, List<HomeGoodsInfo> collectList) {
        this.context = context;
        this.collectList = collectList;
    }

    /**
     * 移除数据源对象
     *
     * @param position
     */
    public void remove(int position) {
        // Later items shift down by one index. An out-of-range position throws
        // IndexOutOfBoundsException. The list view is not told of the change, so callers call
        // notifyDataSetChanged afterwards.
        collectList.remove(position);
    }

    public Map<Integer, Boolean> getCheckMap() {
        // Returns the adapter's own map, so edits made by the caller change the adapter's state.
        return isCheckMap;
    }

    /**
     * 将集合的CheckBox选框初始化
     */
    public void configCheckMap(boolean bool) {
        // Writes one entry per current item; with 3 items, keys 0, 1 and 2 all get bool. Keys at
        // or above the current size, left from a longer list, are not touched.
        for (int i = 0; i < collectList.size(); i++) {
            isCheckMap.put(i, bool);
        }
    }

    @Override
    public int getCount() {
        return collectList.size();
    }

    @Override
    public Object getItem(int i) {
        return collectList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the index rather than the item after a
        // removal.
        return i;
    }

    class ViewHolder {

        TextView mGoodsName;
        ImageView mGoodImg;
        TextView mGoodsPrice, mOldPrice, mShouJiYouHui;
        CheckBox mCheckBox;
        Button mShop;
        RelativeLayout mRL;
        RelativeLayout mYHr;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(context, R.layout.item_collect, null);
            holder.mGoodImg = (ImageView) convertView.findViewById(R.id.collect_item_goods_imag);
            holder.mGoodsName = (TextView) convertView.findViewById(R.id.collect_item_name_tv);
            holder.mGoodsPrice = (TextView) convertView.findViewById(R.id.collect_price_tv);
            holder.mOldPrice = (TextView) convertView.findViewById(R.id.collect_oldPrice_tv);
            // Set once when the row is created; the strike-through stays when the row is reused
            // for another item.
            holder.mOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.mRL = (RelativeLayout) convertView.findViewById(R.id.collect_item_rl1);
            holder.mShouJiYouHui = (TextView) convertView.findViewById(R.id.collect_item_youhui_num);
            holder.mYHr = (RelativeLayout) convertView.findViewById(R.id.collect_item__youhui_r);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String imgurl = collectList.get(i).getImgurl();
        // DiskCacheStrategy.SOURCE keeps the originally downloaded data on disk, so rebinding the
        // same URL avoids a new download.
        Glide.with(context).load(imgurl).diskCacheStrategy(DiskCacheStrategy.SOURCE).into(holder.mGoodImg);
        holder.mGoodsName.setText(collectList.get(i).getTitle());
        holder.mGoodsPrice.setText(collectList.get(i).getPrice());
        holder.mOldPrice.setText("￥"+collectList.get(i).getOldprice());
        // Both branches set the badge visibility, so a recycled row never keeps the badge from the
        // item it showed before.
        if (collectList.get(i).getPublicCoupons() != null) {
            holder.mYHr.setVisibility(View.VISIBLE);
            holder.mShouJiYouHui.setText("内部券" + collectList.get(i).getPublicCoupons().getPrice() + "元");
        } else {
            holder.mYHr.setVisibility(View.GONE);
        }
        return convertView;
    }
}
