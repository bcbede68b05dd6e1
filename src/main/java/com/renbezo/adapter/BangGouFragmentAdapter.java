/*
 * Builds each row of a list of BangGouListBean entries: a short MM-dd date, the demand text, a
 * grid of goods pictures and a horizontal list of labels. The grid uses BangGouPhotoAdapter and
 * the labels use BangGouLabelAdapter. Both are created fresh on every bind, so recycled rows never
 * show an earlier item's pictures or labels.
 */
package com.renbezo.adapter;

import android.content.Context;

import com.renbezo.base.CommonAdapter;
import com.renbezo.base.ViewHolder;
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

public class BangGouFragmentAdapter extends CommonAdapter<BangGouListBean> {

    public BangGouFragmentAdapter(Context context, List<BangGouListBean> datas) {
        super(context, datas, R.layout.banggou_item);
    }

    @Override
    public void convert(ViewHolder helper, BangGouListBean item) {
        BangGouPhotoAdapter photoAdapter;
        BangGouLabelAdapter labelAdapter;
        // insertTime is taken as seconds and turned into milliseconds for Date, so "120" becomes
        // 120000; SimpleDateFormat then formats it in the device's default time zone.
        long currentTime = Long.parseLong(item.getInsertTime()) * 1000;
        Date date = new Date(currentTime);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        helper.setText(R.id.tv_time, sdf.format(date));
        helper.setText(R.id.tv_title, item.getDemands());
        if (item.getGoods() != null && item.getGoods().size() > 0) {
            photoAdapter = new BangGouPhotoAdapter(mContext, item.getGoods());
        } else {
            // With no goods, three blank GoodsBean entries are added, so the grid still lays out
            // three cells showing BangGouPhotoAdapter's default image.
            List<GoodsBean> goodsBeanList = new ArrayList<>();
            goodsBeanList.add(new GoodsBean());
            goodsBeanList.add(new GoodsBean());
            goodsBeanList.add(new GoodsBean());
            photoAdapter = new BangGouPhotoAdapter(mContext, goodsBeanList);
        }

        MyGridView view = (MyGridView) helper.getView(R.id.gv_photo);
        view.setClickable(false);
        view.setPressed(false);
        view.setEnabled(false);
        helper.setGridViewAdapter(R.id.gv_photo, photoAdapter);
        //加载标签适配器
        if (item.getLabel() != null && item.getLabel().size() > 0) {
            labelAdapter = new BangGouLabelAdapter(mContext, item.getLabel());
        } else {
            // An empty list still gets an adapter, which clears any labels left from an earlier
            // item.
            List<LabelBean> labelBeen = new ArrayList<>();
            labelAdapter = new BangGouLabelAdapter(mContext, labelBeen);
        }
        CustomHorizontalListView mHorizontalListView = (CustomHorizontalListView) helper.getView(R.id.horizontal_lv);
        mHorizontalListView.setEnabled(false);
        mHorizontalListView.setPressed(false);
        mHorizontalListView.setClickable(false);

        mHorizontalListView.setAdapter(labelAdapter);


    }
}
